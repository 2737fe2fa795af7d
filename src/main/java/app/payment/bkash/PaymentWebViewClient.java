/*
 * Routes WebView callbacks to one of several hosting fragments, chosen by the kind value set at
 * construction. For kind 4 the host is a WebDialogFragment: page start and finish toggle its
 * progress dialog and reveal its views, load and SSL errors go to its onError, and redirects to
 * its redirectUri become a completion, a cancel or an error. For kinds 0 to 3, only the
 * WebResourceRequest overload of shouldOverrideUrlLoading does any work: it reloads the requested
 * URL in the same view and hands any URL containing appRedirect to the matching payment fragment.
 * Every other callback and kind falls through to the platform WebViewClient.
 */
package app.payment.bkash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.support.WebDialogFragment;

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl.SslPayFragment;
import com.facebook.FacebookDialogException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.internal.Utility;
import com.facebook.internal.WebDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

import base.PagedListFragment;

public final class PaymentWebViewClient extends WebViewClient {

    // 0 bKash, 1 Nagad, 2 Robi, 3 SSL payment fragment; 4 web dialog
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener so one field can hold either constructor's
     * fragment; each branch casts it to the class its kind expects, so the kind and the host's
     * class must agree.
     */
    public final View.OnCreateContextMenuListener host;

    /**
     * Fixes kind at 4, the web-dialog mode, and rejects a null fragment before storing it.
     */
    public PaymentWebViewClient(WebDialogFragment webDialogFragment) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(webDialogFragment, "this$0");
        this.host = webDialogFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (kind) {
            case 1:
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
            case 0:
                super.onPageFinished(webView, str);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                WebDialogFragment webDialogFragment = (WebDialogFragment) host;
                // The progress dialog is dismissed only when the spinner is enabled, mirroring
                // onPageStarted, which shows it under the same condition.
                if (!webDialogFragment.spinnerDisabled) {
                    Dialog dialog = webDialogFragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                View view = webDialogFragment.webViewContainer;
                if (view != null) {
                    // Color 0 makes the container background fully transparent.
                    view.setBackgroundColor(0);
                }
                View view2 = webDialogFragment.contentView;
                if (view2 != null) {
                    // 0 is View.VISIBLE; the content view and the image view are both revealed
                    // here, once the page has loaded.
                    view2.setVisibility(0);
                }
                ImageView imageView = webDialogFragment.imageView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                // Marks on the host that a page has finished loading.
                webDialogFragment.pageFinished = true;
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (kind) {
            case 1:
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                Utility.logd("WebDialog", "Webview loading URL: " + str);
                super.onPageStarted(webView, str, bitmap);
                WebDialogFragment webDialogFragment = (WebDialogFragment) host;
                if (!webDialogFragment.spinnerDisabled) {
                    Dialog dialog = webDialogFragment.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            case 0:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (kind) {
            case 1:
                super.onReceivedError(webView, i, str, str2);
                return;
            default:
                super.onReceivedError(webView, i, str, str2);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "description");
                Intrinsics.checkNotNullParameter(str2, "failingUrl");
                // After the default handling, the platform error code, description and failing URL
                // are wrapped in a FacebookDialogException and passed to the host's onError.
                super.onReceivedError(webView, i, str, str2);
                ((WebDialogFragment) host).onError(new FacebookDialogException(str, i, str2));
                return;
            case 0:
                super.onReceivedError(webView, i, str, str2);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (kind) {
            case 1:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
                Intrinsics.checkNotNullParameter(sslError, "error");
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancels the load instead of proceeding past the certificate error, then reports
                // it with code -11 and no description or URL.
                sslErrorHandler.cancel();
                ((WebDialogFragment) host).onError(new FacebookDialogException((String) null, -11, (String) null));
                return;
            case 0:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (kind) {
            case 4:
                boolean isDialogUrl;
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                Utility.logd("WebDialog", "Redirect URL: " + str);
                Uri uri = Uri.parse(str);
                String path = uri.getPath();
                // Marks dialog-page paths. The optional version segment is matched lazily, so both
                // /dialog/feed and /v2.3/dialog/feed match, while /login and /v2.3/me do not; a
                // null path counts as not a dialog URL.
                if (path != null && Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", uri.getPath())) {
                    isDialogUrl = true;
                } else {
                    isDialogUrl = false;
                }
                Object obj = this.host;
                WebDialogFragment webDialogFragment = (WebDialogFragment) obj;
                // Case-sensitive prefix test against the host's redirectUri; every branch below
                // returns true, so the WebView never loads the redirect itself.
                if (StringsKt.startsWith(str, webDialogFragment.redirectUri, false)) {
                    Bundle bundleParseResponseUri = webDialogFragment.parseResponseUri(str);
                    // The error type falls back from error to error_type, and the message below
                    // falls back from error_msg to error_message to error_description, taking the
                    // first key present.
                    String errorType = bundleParseResponseUri.getString("error");
                    if (errorType == null) {
                        errorType = bundleParseResponseUri.getString("error_type");
                    }
                    String errorMessage = bundleParseResponseUri.getString("error_msg");
                    if (errorMessage == null) {
                        errorMessage = bundleParseResponseUri.getString("error_message");
                    }
                    if (errorMessage == null) {
                        errorMessage = bundleParseResponseUri.getString("error_description");
                    }
                    String errorCodeString = bundleParseResponseUri.getString("error_code");
                    int errorCode;
                    // A missing, empty or non-numeric error_code becomes -1, which the success
                    // test below treats as no code; for example error_code=abc gives -1 and
                    // error_code=4201 gives 4201.
                    if (errorCodeString != null && !Utility.isNullOrEmpty(errorCodeString)) {
                        try {
                            errorCode = Integer.parseInt(errorCodeString);
                        } catch (NumberFormatException e) {
                            errorCode = -1;
                        }
                    } else {
                        errorCode = -1;
                    }
                    // Success needs all three signals absent; a non-empty type or message, or any
                    // parseable code, even 0, leads to one of the branches below.
                    if (Utility.isNullOrEmpty(errorType) && Utility.isNullOrEmpty(errorMessage) && errorCode == -1) {
                        WebDialog.OnCompleteListener completionListener = webDialogFragment.completionListener;
                        // The completed flag makes completion fire at most once even if the
                        // redirect arrives again; with no listener, nothing is completed or
                        // dismissed, but the redirect is still consumed.
                        if (completionListener != null && !webDialogFragment.completed) {
                            webDialogFragment.completed = true;
                            completionListener.onComplete(bundleParseResponseUri, null);
                            webDialogFragment.dismiss();
                        }
                        return true;
                    } else if (errorType != null && (Intrinsics.areEqual(errorType, "access_denied") || Intrinsics.areEqual(errorType, "OAuthAccessDeniedException"))) {
                        webDialogFragment.cancel();
                        return true;
                    } else if (errorCode == 4201) {
                        webDialogFragment.cancel();
                        return true;
                    } else {
                        // Any other outcome, including an error_code of -1 paired with a type or
                        // message, is reported as a service exception built from the parsed code,
                        // type and message.
                        FacebookRequestError facebookRequestError = new FacebookRequestError(errorCode, errorType, errorMessage);
                        webDialogFragment.onError(new FacebookServiceException(facebookRequestError, errorMessage));
                        return true;
                    }
                } else if (StringsKt.startsWith(str, "fbconnect://cancel", false)) {
                    ((WebDialogFragment) obj).cancel();
                    return true;
                } else if (!isDialogUrl && !StringsKt.contains(str, "touch", false)) {
                    try {
                        android.content.Context context = ((WebDialogFragment) this.host).getContext();
                        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", Uri.parse(str));
                        context.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException unused) {
                        return false;
                    }
                } else {
                    // Dialog pages and URLs containing touch stay in this WebView.
                    return false;
                }
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    /**
     * Used for kinds 0 to 3; the fragment passed must be the payment fragment class that matches
     * i, because the branch for that kind casts to it.
     */
    public PaymentWebViewClient(PagedListFragment pagedListFragment, int i) {
        this.kind = i;
        this.host = pagedListFragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.kind;
        View.OnCreateContextMenuListener fragment = this.host;
        // Empty string is the URL used when the request, its Uri or the Uri's string is null.
        String url = "";
        switch (i) {
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            case 3:
                try {
                    if (webResourceRequest != null) {
                        Uri requestUrl = webResourceRequest.getUrl();
                        if (requestUrl != null) {
                            String requestUrlString = requestUrl.toString();
                            if (requestUrlString != null) {
                                url = requestUrlString;
                            }
                        }
                    }
                    // Loads the URL into the same view and, by returning true below, keeps the
                    // platform from loading it a second time; the same pattern repeats for kinds
                    // 2, 1 and 0.
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    // A URL containing appRedirect is passed to the fragment for result
                    // navigation; a failing cast or navigation throws into the catch, which only
                    // logs, so true is still returned.
                    if (StringsKt.contains(url, "appRedirect", false)) {
                        ((SslPayFragment) fragment).navigationToPaymentResult(url);
                    }
                } catch (Exception e) {
                    Log.e("SslPayFragment", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            case 2:
                try {
                    if (webResourceRequest != null) {
                        Uri requestUrl = webResourceRequest.getUrl();
                        if (requestUrl != null) {
                            String requestUrlString = requestUrl.toString();
                            if (requestUrlString != null) {
                                url = requestUrlString;
                            }
                        }
                    }
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    if (StringsKt.contains(url, "appRedirect", false)) {
                        ((RobiPaymentFragment) fragment).navigationToPaymentResult(url);
                    }
                } catch (Exception e) {
                    Log.e("RobiPaymentFragment", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            case 1:
                try {
                    if (webResourceRequest != null) {
                        Uri requestUrl = webResourceRequest.getUrl();
                        if (requestUrl != null) {
                            String requestUrlString = requestUrl.toString();
                            if (requestUrlString != null) {
                                url = requestUrlString;
                            }
                        }
                    }
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    // Kind 1 is the only kind that logs every intercepted URL, at error level,
                    // before checking for the redirect marker.
                    Log.e("NagadPayFragment", "shouldOverrideUrlLoading: ".concat(url));
                    if (StringsKt.contains(url, "appRedirect", false)) {
                        ((NagadPayFragment) fragment).navigateToResult(url);
                    }
                } catch (Exception e) {
                    Log.e("NagadPayFragment", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            case 0:
                try {
                    if (webResourceRequest != null) {
                        Uri requestUrl = webResourceRequest.getUrl();
                        if (requestUrl != null) {
                            String requestUrlString = requestUrl.toString();
                            if (requestUrlString != null) {
                                url = requestUrlString;
                            }
                        }
                    }
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    // For kind 0 the redirect goes to onPaymentRedirect rather than to a
                    // navigation method.
                    if (StringsKt.contains(url, "appRedirect", false)) {
                        ((BkashPayFragment) fragment).onPaymentRedirect(url);
                    }
                } catch (Exception e) {
                    Log.e("BkashPayFragment", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
        }
    }
}
