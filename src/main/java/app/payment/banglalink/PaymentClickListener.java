/*
 * Handles clicks for the Banglalink payment screen, choosing what to do from the action number
 * fixed at construction. Action 0 checks the phone number and starts the payment request, and
 * action 1 checks the OTP and starts verification. Actions 2 and 3 post a new screen state to the
 * view model, and action 4 and every other value navigate up. Inputs are written to fields of the
 * fragment's view model before validation, and both requests run as coroutines in that view
 * model's scope, with the loading indicator shown first.
 */
package app.payment.banglalink;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel;
import com.ixrorel.rabbithole.utilities.PaymentScreen;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.snackbar.Snackbar;

import databinding.FragmentBanglalinkPayBinding;

import device.DeviceInfoUtils;

import in.aabhasjindal.otptextview.OtpTextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import media.route.convert.HtmlUtils;

public final class PaymentClickListener implements View.OnClickListener {
    // Selects which of the screen's buttons this listener handles.
    public final int action;
    /**
     * Supplies the view model, binding, plan and navigation used by every branch; the binding is
     * cast to FragmentBanglalinkPayBinding each time it is read.
     */
    public final BanglalinkPayFragment fragment;

    public PaymentClickListener(BanglalinkPayFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = action;
        int one = 1;
        BanglalinkPayFragment fragment = this.fragment;
        switch (currentAction) {
            case 0: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                ViewBinding binding = fragment.binding;
                // String.valueOf turns a null text into the four-character "null", which then
                // fails the length check below.
                String phone = String.valueOf(((TextInputEditText) ((FragmentBanglalinkPayBinding) binding).containerPhoneNumber.etPhoneNumber).getText());
                model.msisdn = phone;
                int state = fragment.getViewModel().msisdn.length() != 0 ? 0 : one;
                if (state != 0) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((FragmentBanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    // Setting visibility 0 (View.VISIBLE) shows the invalid-phone label; the two
                    // later failed checks do the same.
                    invalidPhone.setVisibility(0);
                } else if (fragment.getViewModel().msisdn.length() < 11) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((FragmentBanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    invalidPhone.setVisibility(0);
                } else if (!StringsKt.startsWith(fragment.getViewModel().msisdn, "01", false)) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((FragmentBanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    invalidPhone.setVisibility(0);
                } else {
                    ViewBinding binding1 = fragment.binding;
                    TextInputEditText phoneInput =
                    (TextInputEditText) ((FragmentBanglalinkPayBinding) binding1).containerPhoneNumber.etPhoneNumber;
                    // The keyboard is hidden and the loading indicator shown before the request
                    // starts, so the user sees progress while the coroutine runs.
                    hideKeyboard(phoneInput);
                    ViewBinding binding2 = fragment.binding;
                    ((FragmentBanglalinkPayBinding) binding2).piLoading.show();
                    BanglalinkPayViewModel model1 = fragment.getViewModel();
                    long packageId = fragment.getPlan().getId();
                    boolean useWallet = fragment.isAutoRenew();
                    Context context = fragment.requireContext();
                    String deviceId = DeviceInfoUtils.getDeviceId(context);
                    // Launches blinkPayment in the view model's scope, so it is cancelled when the
                    // view model is cleared; the auto-renew flag, device id and plan id are
                    // captured as locals before launch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> BlinkPaymentCoroutineKt.blinkPayment(model1, useWallet, deviceId, packageId, continuation));
                }
                return;
            }
            case 1: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                ViewBinding binding = fragment.binding;
                String otp = ((OtpTextView) ((FragmentBanglalinkPayBinding) binding).containerOtp.otpCode).getOTP();
                model.otpCode = otp;
                // state is 1 only for an empty OTP; any non-empty code goes to verification
                // without length checks here.
                int state = fragment.getViewModel().otpCode.length() != 0 ? 0 : one;
                if (state != 0) {
                    ViewBinding binding1 = fragment.binding;
                    NestedScrollView root = ((FragmentBanglalinkPayBinding) binding1).root;
                    // An empty code shows a short enter-OTP snackbar on the scroll root and starts
                    // nothing.
                    Snackbar.make(root, R.string.enter_otp, Snackbar.LENGTH_SHORT).show();
                } else {
                    ViewBinding binding1 = fragment.binding;
                    ((FragmentBanglalinkPayBinding) binding1).piLoading.show();
                    ViewBinding binding2 = fragment.binding;
                    OtpTextView otpInput = (OtpTextView) ((FragmentBanglalinkPayBinding) binding2).containerOtp.otpCode;
                    hideKeyboard(otpInput);
                    BanglalinkPayViewModel model1 = fragment.getViewModel();
                    // blinkVerify receives only the view model, so the OTP reaches it through the
                    // otpCode field set above.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> BlinkVerifyCoroutineKt.blinkVerify(model1, continuation));
                }
                return;
            }
            case 2: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                ViewBinding binding = fragment.binding;
                OtpTextView otpInput = (OtpTextView) ((FragmentBanglalinkPayBinding) binding).containerOtp.otpCode;
                hideKeyboard(otpInput);
                BanglalinkPayViewModel model = fragment.getViewModel();
                PaymentScreen.Alert alert = PaymentScreen.Alert.INSTANCE;
                // postValue delivers the Alert state to observers on the main thread later, not
                // during this call.
                model.phoneNumber.postValue(alert);
                return;
            }
            case 3: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                PaymentScreen.OtpVerification verification = PaymentScreen.OtpVerification.INSTANCE;
                // Switches the posted screen state to OTP verification, with no input checks and
                // no keyboard change.
                model.phoneNumber.postValue(verification);
                return;
            }
            case 4: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                ViewBinding binding = fragment.binding;
                TextInputEditText phoneInput =
                (TextInputEditText) ((FragmentBanglalinkPayBinding) binding).containerPhoneNumber.etPhoneNumber;
                hideKeyboard(phoneInput);
                // Hides the phone keyboard before navigating up from the fragment.
                HtmlUtils.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                // Any action outside 0 to 4 navigates up without hiding the keyboard.
                HtmlUtils.findNavController(fragment).navigateUp();
                return;
            }
        }
    }

    /** Closes the keyboard the view has open. */
    private static void hideKeyboard(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        // A null controller is skipped, so the call has no effect then.
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
    }
}
