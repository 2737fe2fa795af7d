/*
 * Handles clicks on the payment fragment, with the kind chosen at construction picking one step of
 * its flow. Kind 0 validates the phone-number field and asks the fragment for a PIN, kind 1 sends
 * the entered code with the view model's collected values as a charge request, kinds 2 and 3 swap
 * between the code panel and the success panel, and kind 4 or any other kind navigates up. The
 * view model is the shared state: kind 0 writes its dob field and kind 1 writes its msisdn field
 * before the request is built from those and its other fields.
 */
package app.payment.dob;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.remote.request.GpChargeRequest;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayViewModel;
import com.ixrorel.rabbithole.util.DeviceManager;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter2.ObserverFunctionAdapter;
import app.binding.FragmentGpDobPayBinding;

import in.aabhasjindal.otptextview.OtpTextView;

import kotlin.jvm.internal.Intrinsics;
import device.DeviceInfoUtils;
import kotlin.text.StringsKt;
import media.route.convert.HtmlUtils;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.snackbar.Snackbar;

public final class PaymentClickListener implements View.OnClickListener {
    // Selects which of the payment screen's click actions this listener performs
    public final int kind;
    /**
     * The fragment whose binding and view model every kind reads; its binding must be set when a
     * click arrives or checkNotNull throws NullPointerException.
     */
    public final GpDobPayFragment fragment;

    public PaymentClickListener(GpDobPayFragment gpDobPayFragment, int i) {
        this.kind = i;
        this.fragment = gpDobPayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.kind) {
            case 0:
                GpDobPayFragment gpDobPayFragment = this.fragment;
                int i2 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment, "this$0");
                GpDobPayViewModel viewModel = gpDobPayFragment.getViewModel();
                ViewBinding binding = gpDobPayFragment.binding;
                Intrinsics.checkNotNull(binding);
                // String.valueOf turns a null Editable into the four-character string null, which
                // then fails the length check below.
                String valueOf = String.valueOf(((TextInputEditText) ((FragmentGpDobPayBinding) binding).containerPhoneNumber.getEtPhoneNumber()).getText());
                viewModel.getClass();
                viewModel.dob = valueOf;
                // The three checks run in order and any failure only shows the invalid-phone
                // message: for example 0123456789 (10 characters) fails the length test,
                // 02345678901 fails the 01 prefix test, and 01234567890 passes and reaches
                // requestPin.
                if (gpDobPayFragment.getViewModel().dob.length() == 0) {
                    ViewBinding binding2 = gpDobPayFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View textView = ((FragmentGpDobPayBinding) binding2).containerPhoneNumber.getTvInvalidPhone();
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.containerPhoneNumber.tvInvalidPhone");
                    textView.setVisibility(0);
                    return;
                } else if (gpDobPayFragment.getViewModel().dob.length() < 11) {
                    ViewBinding binding3 = gpDobPayFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View textView2 = ((FragmentGpDobPayBinding) binding3).containerPhoneNumber.getTvInvalidPhone();
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.containerPhoneNumber.tvInvalidPhone");
                    textView2.setVisibility(0);
                    return;
                } else if (!StringsKt.startsWith(gpDobPayFragment.getViewModel().dob, "01", false)) {
                    ViewBinding binding4 = gpDobPayFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    View textView3 = ((FragmentGpDobPayBinding) binding4).containerPhoneNumber.getTvInvalidPhone();
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.containerPhoneNumber.tvInvalidPhone");
                    textView3.setVisibility(0);
                    return;
                } else {
                    gpDobPayFragment.requestPin();
                    return;
                }
            case 1:
                GpDobPayFragment gpDobPayFragment2 = this.fragment;
                int i3 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment2, "this$0");
                GpDobPayViewModel viewModel2 = gpDobPayFragment2.getViewModel();
                ViewBinding binding5 = gpDobPayFragment2.binding;
                Intrinsics.checkNotNull(binding5);
                // The code shown in the OtpTextView is stored in the view model's msisdn field and
                // then read back for the empty check.
                String obj = ((OtpTextView) ((FragmentGpDobPayBinding) binding5).containerOtp.otpCode).getOTP().toString();
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(obj, "<set-?>");
                viewModel2.msisdn = obj;
                if (gpDobPayFragment2.getViewModel().msisdn.length() == 0) {
                    ViewBinding binding6 = gpDobPayFragment2.binding;
                    Intrinsics.checkNotNull(binding6);
                    NestedScrollView nestedScrollView = ((FragmentGpDobPayBinding) binding6).root;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.root");
                    // An empty code stops here with a short snackbar on the root view and sends
                    // nothing.
                    Snackbar.make(nestedScrollView, R.string.enter_otp, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                GpDobPayViewModel viewModel3 = gpDobPayFragment2.getViewModel();
                int intValue = gpDobPayFragment2.getAutoRenewStatus();
                String valueOf2 = String.valueOf(gpDobPayFragment2.getSubscriptionPlan().getId());
                // requireContext throws IllegalStateException if the fragment is not attached; its
                // context is used only to get the device id passed to DeviceManager.getDeviceInfo.
                Context requireContext = gpDobPayFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String buildDeviceInfo = DeviceInfoUtils.getDeviceId(requireContext);
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter(valueOf2, "packageId");
                // The view model's dobStep picks the eighth request field: step 1 sends 0 and any
                // other step sends 1, both as strings.
                if (viewModel3.dobStep == 1) {
                    i = 0;
                } else {
                    i = 1;
                }
                // The request takes, in order, the view model's otp, transactionId, dob and pin,
                // the auto-renew status as a string, msisdn, the plan id, the step flag as a
                // string and the device info; the result is observed with the view lifecycle owner
                // so delivery stops when the fragment's view is destroyed, and every click starts
                // its own charge call and observer.
                viewModel3.repository.chargeSubscription(new GpChargeRequest(viewModel3.otp, viewModel3.transactionId, viewModel3.dob, viewModel3.pin, String.valueOf(intValue), viewModel3.msisdn, valueOf2, String.valueOf(i), DeviceManager.getDeviceInfo(buildDeviceInfo))).observe(gpDobPayFragment2.getViewLifecycleOwner(), new ObserverFunctionAdapter(17, new GpDobPayChargeResultHandler(gpDobPayFragment2)));
                return;
            case 2:
                GpDobPayFragment gpDobPayFragment3 = this.fragment;
                int i4 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment3, "this$0");
                ViewBinding binding7 = gpDobPayFragment3.binding;
                Intrinsics.checkNotNull(binding7);
                View otpRoot = ((FragmentGpDobPayBinding) binding7).containerOtp.root;
                Intrinsics.checkNotNullExpressionValue(otpRoot, "binding.containerOtp.root");
                // Kinds 2 and 3 are mirror images: kind 2 hides the code panel and shows the
                // success panel, kind 3 does the reverse, and both change only visibility.
                otpRoot.setVisibility(8);
                ViewBinding binding8 = gpDobPayFragment3.binding;
                Intrinsics.checkNotNull(binding8);
                View successRoot = (ConstraintLayout) ((FragmentGpDobPayBinding) binding8).containerPaymentSuccess.getRoot();
                Intrinsics.checkNotNullExpressionValue(successRoot, "binding.containerPaymentSuccess.root");
                successRoot.setVisibility(0);
                return;
            case 3:
                GpDobPayFragment gpDobPayFragment4 = this.fragment;
                int i5 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment4, "this$0");
                ViewBinding binding9 = gpDobPayFragment4.binding;
                Intrinsics.checkNotNull(binding9);
                View successRoot2 = (ConstraintLayout) ((FragmentGpDobPayBinding) binding9).containerPaymentSuccess.getRoot();
                Intrinsics.checkNotNullExpressionValue(successRoot2, "binding.containerPaymentSuccess.root");
                successRoot2.setVisibility(8);
                ViewBinding binding10 = gpDobPayFragment4.binding;
                Intrinsics.checkNotNull(binding10);
                View otpRoot2 = ((FragmentGpDobPayBinding) binding10).containerOtp.root;
                Intrinsics.checkNotNullExpressionValue(otpRoot2, "binding.containerOtp.root");
                otpRoot2.setVisibility(0);
                return;
            case 4:
                GpDobPayFragment gpDobPayFragment5 = this.fragment;
                int i6 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment5, "this$0");
                // Kind 4 and every unlisted kind behave the same, navigating up through the
                // controller that HtmlUtils.findNavController returns.
                HtmlUtils.findNavController(gpDobPayFragment5).navigateUp();
                return;
            default:
                GpDobPayFragment gpDobPayFragment6 = this.fragment;
                int i7 = GpDobPayFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(gpDobPayFragment6, "this$0");
                HtmlUtils.findNavController(gpDobPayFragment6).navigateUp();
                return;
        }
    }
}
