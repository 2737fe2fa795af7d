/*
 * Runs a subscription payment inside a WebView, driven by a SubscriptionPackage taken lazily from
 * navigation arguments. For one-time or lifetime cycles, onViewCreated goes straight to
 * showAgreementOrPay; any other cycle first shows an auto-renew dialog whose buttons go to
 * DialogButtonListener. showAgreementOrPay shows an agreement dialog unless the stored agreement
 * status passes its check, and otherwise calls startPayment, which hands the package fields to
 * CreatePaymentTask and PaymentRequestObserver. handleCallbackUrl reads status and message from a
 * callback URL and opens showStatusDialog. showStatusDialog sets paymentFinished, which stops
 * later callbacks from opening another dialog.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.bkash;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.SubscriptionPackage;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import databinding.DialogAutoRenewSubscriptionBinding;
import databinding.FragmentBkashPayBinding;

import e.o_2;

import ic.a_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jc.j_2;
import jc.t_2;

import payment.AutoRenewToggleListener;
import payment.BaseBkashPayFragment;
import payment.BkashPayFragmentArgs;
import payment.BkashWebViewClient;
import payment.CreatePaymentTask;
import payment.DialogButtonListener;
import payment.StatusDialogOkListener;

import utils.SubscriptionCycle;

import viewmodel.PaymentRequestObserver;

import xb.d_2;

public final class BkashPayFragment extends BaseBkashPayFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Arguments are parsed only on first getValue, through ArgumentsProvider, which throws if the
     * fragment was opened without arguments.
     */
    public final NavArgsLazy<BkashPayFragmentArgs> args = new NavArgsLazy<>(t_2.a(BkashPayFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Resolves through PaymentArgsProvider, so the first getSubscriptionPackage call is what
     * forces the navigation arguments to be read.
     */
    public final d_2 subscriptionPackage$delegate;
    /**
     * FragmentProvider and ViewModelStoreProvider scope BkashPayViewModel to this fragment's own
     * store, and the null factory producer leaves the fragment's default factory in use.
     */
    public final d_2 viewModel$delegate;
    /**
     * Set to true only in showStatusDialog, and nothing shown resets it, so at most one status
     * dialog is opened from callbacks per fragment instance.
     */
    public boolean paymentFinished;

    public BkashPayFragment() {
        super(R.layout.fragment_bkash_pay);
        subscriptionPackage$delegate = e.k_2.l(new PaymentArgsProvider());
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, t_2.a(BkashPayViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }

    /**
     * Static, and takes the fragment explicitly.
     */
    public static final void handleCallbackUrl(BkashPayFragment fragment, String url) {
        // the callback may carry its parameters after '#', so parse them as a query
        String callbackUrl = qc.j_2.y(url, "#", "?", false, 4);
        // Both values are optional, so a missing message falls back to a string resource chosen by
        // the outcome.
        String status = Uri.parse(callbackUrl).getQueryParameter("status");
        String message = Uri.parse(callbackUrl).getQueryParameter("message");
        // Success is tested first, then FAILED, then CANCELLED or CANCEL; a status matching none
        // of these leaves the WebView and dialog state unchanged.
        if (!qc.j_2.t(status, "SUCCEEDED", true) && !qc.j_2.t(status, "SUCCESS", true)) {
            if (qc.j_2.t(status, "FAILED", true)) {
                View webView = ((FragmentBkashPayBinding) fragment.binding).wvBkash;
                // The failure and cancel branches hide the WebView even when a dialog was already
                // shown, while the success branch leaves it visible.
                webView.setVisibility(8);
                if (!fragment.paymentFinished) {
                    if (message == null) {
                        message = fragment.getString(R.string.payment_request_is_failed);
                    }
                    fragment.showStatusDialog("FAILED", message);
                }
            } else if (qc.j_2.t(status, "CANCELLED", true) || qc.j_2.t(status, "CANCEL", true)) {
                View webView = ((FragmentBkashPayBinding) fragment.binding).wvBkash;
                webView.setVisibility(8);
                if (!fragment.paymentFinished) {
                    if (message == null) {
                        message = fragment.getString(R.string.payment_request_is_cancelled);
                    }
                    fragment.showStatusDialog("CANCELLED", message);
                }
            }
        } else if (!fragment.paymentFinished) {
            if (message == null) {
                message = fragment.getString(R.string.payment_is_processing);
            }
            // The fixed status SUCCEEDED is passed, which showStatusDialog turns into the
            // congratulations title.
            fragment.showStatusDialog("SUCCEEDED", message);
        }
    }

    @Override
    public u1.a_2 createBinding(View view) {
        // missingId is updated before each lookup, so the exception names the first absent view,
        // for example wvBkash when only the progress indicator exists.
        int missingId = R.id.piBkash;
        LinearProgressIndicator indicator = (LinearProgressIndicator) h_2.d(view, R.id.piBkash);
        if (indicator != null) {
            missingId = R.id.wvBkash;
            WebView webView = (WebView) h_2.d(view, R.id.wvBkash);
            if (webView != null) {
                return new FragmentBkashPayBinding((ConstraintLayout) view, indicator, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        WebView wv = ((FragmentBkashPayBinding) binding).wvBkash;
        // These settings are applied before the client is attached and before any page is loaded
        // into the WebView.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setSupportZoom(true);

        ((FragmentBkashPayBinding) binding).wvBkash.setWebViewClient(new BkashWebViewClient(this));

        // One-time and lifetime packages have no renewal, so they skip the auto-renew dialog.
        if ((SubscriptionCycle.of(getSubscriptionPackage().getCycle()) instanceof SubscriptionCycle.OneTime) || (SubscriptionCycle.of(getSubscriptionPackage().getCycle()) instanceof SubscriptionCycle.Lifetime)) {
            showAgreementOrPay();
        } else {
            // Reset on every view creation, so the auto-renew dialog always opens unchecked.
            getViewModel().autoRenew = false;

            Context context = requireContext();
            a3.d_2 dialog = new a3.d_2(context, null, 2);
            e.d_2.c(dialog, R.layout.dialog_auto_renew_subscription, null, false, true, false, false, 54);
            dialog.a(false);
            dialog.b(false);

            DialogAutoRenewSubscriptionBinding dialogBinding = DialogAutoRenewSubscriptionBinding.bind(e.d_2.e(dialog));

            String string = getString(R.string.subscription_package_unlimited, getSubscriptionPackage().getPackageName());
            dialogBinding.tvTitle.setText(e.a_2.q(string, getSubscriptionPackage().getPackageName(), 0, 2));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar instance = Calendar.getInstance();
            // Adds the cycle's day count to the current date, so a 30-day cycle gives a time 30
            // days from now, which is then formatted in UTC as yyyy-MM-dd HH:mm:ss.
            instance.add(5, SubscriptionCycle.of(getSubscriptionPackage().getCycle()).days);
            String format = simpleDateFormat.format(instance.getTime());
            String string2 = getString(R.string.subscription_renew_message, format);
            String string3 = getString(R.string.subscription_expired_message, format);
            // Because autoRenew was just set to false, this picks the expiry message and the
            // unchecked icon below. The toggle listener is given both messages and the dialog
            // binding.
            String str = getViewModel().autoRenew ? string2 : string3;
            dialogBinding.tvMessage.setText(str);
            ImageView checkBox = (ImageView) dialogBinding.ivCheckBox;
            checkBox.setImageResource(getViewModel().autoRenew ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box);
            checkBox.setOnClickListener(new AutoRenewToggleListener(this, string2, string3, dialogBinding));
            // The last argument is the only difference between the DialogButtonListener instances
            // in this class; values 2 and 3 belong to this dialog, and 0 and 1 to the agreement
            // dialog.
            dialogBinding.btnCancel.setOnClickListener(new DialogButtonListener(dialog, this, 2));
            dialogBinding.btnContinue.setOnClickListener(new DialogButtonListener(dialog, this, 3));

            dialog.show();
        }
    }

    public final SubscriptionPackage getSubscriptionPackage() {
        return (SubscriptionPackage) this.subscriptionPackage$delegate.getValue();
    }

    public BkashPayViewModel getViewModel() {
        return (BkashPayViewModel) this.viewModel$delegate.getValue();
    }


    public final void showAgreementOrPay() {
        // A missing preference reads as an empty string, which counts as having no agreement and
        // shows the dialog.
        String agreementStatus = getViewModel().getPreferences().store.getString("pref_agreement_status", "");

        boolean hasStatus = agreementStatus.length() > 0;
        // startPayment runs only when the stored status is non-empty and the check against
        // completed succeeds.
        if (!hasStatus || !o_2.a(agreementStatus, Locale.ROOT, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)", "completed")) {
            Context context = requireContext();
            a3.d_2 dialog = new a3.d_2(context, null, 2);
            e.d_2.c(
                dialog,
                R.layout.dialog_bkash_agreement_info,
                null,
                false,
                true,
                false,
                false,
                54
            );
            dialog.a(false);
            dialog.b(false);
            View customView = e.d_2.e(dialog);
            // All four views must exist even though only the two buttons are used; the first
            // missing one makes the method throw after the dialog is built but before it is shown.
            int missingId = R.id.btnAgree;
            Button button = (MaterialButton) h_2.d(customView, R.id.btnAgree);
            if (button != null) {
                missingId = R.id.btnCancel;
                Button button2 = (MaterialButton) h_2.d(customView, R.id.btnCancel);
                if (button2 != null) {
                    missingId = R.id.divider_1;
                    if (h_2.d(customView, R.id.divider_1) != null) {
                        missingId = R.id.tvTitle;
                        if ((MaterialTextView) h_2.d(customView, R.id.tvTitle) != null) {
                            RelativeLayout layout = (RelativeLayout) customView;
                            button2.setOnClickListener(new DialogButtonListener(dialog, this, 0));
                            button.setOnClickListener(new DialogButtonListener(dialog, this, 1));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(customView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            startPayment();
        }
    }

    public final void startPayment() {
        BkashPayViewModel viewModel = getViewModel();
        // The numeric package fields are turned into strings, while cycle and currency are passed
        // unchanged along with the fixed value 0001.
        String id = String.valueOf(getSubscriptionPackage().getId());
        String amount = String.valueOf(getSubscriptionPackage().getAmount());
        String duration = String.valueOf(getSubscriptionPackage().getDuration());
        String cycle = getSubscriptionPackage().getCycle();
        String currency = getSubscriptionPackage().getCurrency();
        h.d_2.p(null, 0L, new CreatePaymentTask(viewModel, "0001", id, amount, duration, cycle, currency, null), 3)
            .e(getViewLifecycleOwner(), new PaymentRequestObserver(this));
    }

    public final void showStatusDialog(String str, String str2) {
        // Set before any view lookup, so even a dialog that fails with a missing view still blocks
        // later callbacks from trying again.
        this.paymentFinished = true;

        Context context = requireContext();
        a3.d_2 dialog = new a3.d_2(context, null, 2);
        e.d_2.c(dialog, R.layout.dialog_subscription_status, null, false, true, false, false, 54);
        dialog.a(false);
        dialog.b(false);

        View customView = e.d_2.e(dialog);
        int missingId = R.id.btnOk;
        Button button = (MaterialButton) h_2.d(customView, R.id.btnOk);
        if (button != null) {
            missingId = R.id.ivStatus;
            AppCompatImageView appCompatImageView = (ShapeableImageView) h_2.d(customView, R.id.ivStatus);
            if (appCompatImageView != null) {
                missingId = R.id.tvMessage;
                TextView textView = (TextView) h_2.d(customView, R.id.tvMessage);
                if (textView != null) {
                    missingId = R.id.tvStatus;
                    TextView textView2 = (MaterialTextView) h_2.d(customView, R.id.tvStatus);
                    if (textView2 != null) {
                        RelativeLayout layout = (RelativeLayout) customView;
                        // Only SUCCEEDED gets the congratulations title and confirm icon; any
                        // other status, such as FAILED, is shown as the title text itself with the
                        // failure icon.
                        if (jc.i_2.a(str, "SUCCEEDED")) {
                            textView2.setText(getString(R.string.congratulations));
                            appCompatImageView.setImageResource(R.drawable.ic_confirm_subscription);
                        } else {
                            textView2.setText(str);
                            appCompatImageView.setImageResource(R.drawable.ic_payment_failed);
                        }
                        textView.setText(str2);
                        // The OK listener receives the status string, so its behaviour can depend
                        // on the outcome.
                        button.setOnClickListener(new StatusDialogOkListener(dialog, this, str));
                        dialog.show();
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(customView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private final class PaymentArgsProvider extends j_2 implements a_2 {
        PaymentArgsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reads the package from the parsed navigation arguments; this is evaluated once, when
            // the subscriptionPackage lazy value is first needed.
            return BkashPayFragment.this.args.getValue().subscriptionPackage;
        }
    }
}
