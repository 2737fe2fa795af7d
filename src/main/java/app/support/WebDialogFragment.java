package app.support;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.Utility;
import com.facebook.internal.WebDialog;

import app.payment.bkash.PaymentWebViewClient;

/**
 * A dialog that shows a web page and ends when the page redirects to redirectUri: the
 * completionListener then gets the redirect's parameters, an error or the cancel, once. Its page
 * client is PaymentWebViewClient kind 4, which reads and sets the state below.
 */
public class WebDialogFragment extends Dialog {
    public final String url;
    public final String redirectUri;
    public WebDialog.OnCompleteListener completionListener;
    /** Set when the listener has been called, so it is called only once. */
    public boolean completed;
    public boolean pageFinished;
    /** Set once the dialog left its window: the spinner is no longer touched then. */
    public boolean spinnerDisabled;
    public ProgressDialog progressDialog;
    public FrameLayout webViewContainer;
    public WebView contentView;
    public ImageView imageView;

    public WebDialogFragment(Context context, String url, String redirectUri, WebDialog.OnCompleteListener completionListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.url = url;
        this.redirectUri = redirectUri;
        this.completionListener = completionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading…");
        progressDialog.setOnCancelListener(dialog -> cancel());
        webViewContainer = new FrameLayout(getContext());
        contentView = new WebView(getContext());
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebViewClient(new PaymentWebViewClient(this));
        // The page and the close mark are shown once the page has loaded.
        contentView.setVisibility(android.view.View.INVISIBLE);
        webViewContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(getContext());
        imageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imageView.setOnClickListener(view -> cancel());
        imageView.setVisibility(android.view.View.INVISIBLE);
        webViewContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(webViewContainer);
        contentView.loadUrl(url);
    }

    @Override
    public void onDetachedFromWindow() {
        spinnerDisabled = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /** The parameters of a redirect URL, from its query and its fragment. */
    public Bundle parseResponseUri(String redirectUrl) {
        Uri uri = Uri.parse(redirectUrl);
        Bundle values = Utility.parseUrlQueryString(uri.getQuery());
        values.putAll(Utility.parseUrlQueryString(uri.getFragment()));
        return values;
    }

    /** Reports the error to the listener (if not done yet) and closes the dialog. */
    public void onError(Throwable error) {
        if (completionListener != null && !completed) {
            completed = true;
            completionListener.onComplete(null, error instanceof FacebookException ? (FacebookException) error : new FacebookException(error));
        }
        dismiss();
    }

    @Override
    public void cancel() {
        if (completionListener != null && !completed) {
            onError(new FacebookOperationCanceledException());
        }
        super.cancel();
    }
}
