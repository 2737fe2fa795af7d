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

import app.binding.BanglalinkPayBinding;

import app.coroutines.CoroutineLauncher;

import app.device.DeviceInfoUtils;

import app.lifecycle.ViewModelOwner;

import app.text.StringUtilsKt2;

import app.ui.ViewUtils;

import in.aabhasjindal.otptextview.OtpTextView;

import media.route.convert.HtmlUtils;

/**
 * Handles the Banglalink pay screen's buttons. The action given at construction picks the branch
 * that runs.
 */
public final class PaymentClickListener implements View.OnClickListener {
    // Selects which of the screen's buttons this listener handles.
    public final int action;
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
            // Submits the phone number. It is saved to the view model before validation, so the
            // model always holds the last input, even when that input is invalid.
            case 0: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                ViewBinding binding = fragment.binding;
                String phone = String.valueOf(((TextInputEditText) ((BanglalinkPayBinding) binding).containerPhoneNumber.etPhoneNumber).getText());
                model.msisdn = phone;
                // State 1 means the number is empty. Empty input shows the invalid-phone label and
                // starts no payment.
                int state = fragment.getViewModel().msisdn.length() != 0 ? 0 : one;
                if (state != 0) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((BanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    invalidPhone.setVisibility(0);
                } else if (fragment.getViewModel().msisdn.length() < 11) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((BanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    invalidPhone.setVisibility(0);
                } else if (!StringUtilsKt2.startsWith(fragment.getViewModel().msisdn, "01", false)) {
                    ViewBinding binding1 = fragment.binding;
                    View invalidPhone = ((BanglalinkPayBinding) binding1).containerPhoneNumber.tvInvalidPhone;
                    invalidPhone.setVisibility(0);
                } else {
                    ViewBinding binding1 = fragment.binding;
                    TextInputEditText phoneInput =
                    (TextInputEditText) ((BanglalinkPayBinding) binding1).containerPhoneNumber.etPhoneNumber;
                    // The keyboard is hidden and the loading dialog shown before the payment
                    // coroutine starts, so the user cannot edit the number while the request runs.
                    ViewUtils.hideKeyboard(phoneInput);
                    ViewBinding binding2 = fragment.binding;
                    ((BanglalinkPayBinding) binding2).loadingDialog.show();
                    BanglalinkPayViewModel model1 = fragment.getViewModel();
                    long packageId = fragment.getSubscriptionPlan().getId();
                    boolean useWallet = fragment.getAutoRenewable();
                    Context context = fragment.requireContext();
                    String deviceId = DeviceInfoUtils.getDeviceId(context);
                    // Sends the plan id, the auto-renew flag and the device id with the number
                    // saved above.
                    CoroutineLauncher.launch(ViewModelOwner.getViewModelScope(model1), null, null,
                    new BlinkPaymentCoroutine(model1, useWallet, deviceId, packageId, null), 3);
                }
                return;
            }
            // Submits the OTP. It is saved to the view model first, and empty input only shows a
            // message.
            case 1: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                ViewBinding binding = fragment.binding;
                String otp = ((OtpTextView) ((BanglalinkPayBinding) binding).containerOtp.otpCode).getOTP();
                model.otpCode = otp;
                int state = fragment.getViewModel().otpCode.length() != 0 ? 0 : one;
                if (state != 0) {
                    ViewBinding binding1 = fragment.binding;
                    NestedScrollView root = ((BanglalinkPayBinding) binding1).root;
                    ViewUtils.showMessage(R.string.enter_otp, root);
                } else {
                    ViewBinding binding1 = fragment.binding;
                    ((BanglalinkPayBinding) binding1).loadingDialog.show();
                    ViewBinding binding2 = fragment.binding;
                    OtpTextView otpInput = (OtpTextView) ((BanglalinkPayBinding) binding2).containerOtp.otpCode;
                    ViewUtils.hideKeyboard(otpInput);
                    BanglalinkPayViewModel model1 = fragment.getViewModel();
                    CoroutineLauncher.launch(ViewModelOwner.getViewModelScope(model1), null, null,
                    new BlinkVerifyCoroutine(model1, null), 3);
                }
                return;
            }
            // Leaves the OTP step by posting the Alert screen state. postValue delivers it on the
            // main thread later, not at once.
            case 2: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                ViewBinding binding = fragment.binding;
                OtpTextView otpInput = (OtpTextView) ((BanglalinkPayBinding) binding).containerOtp.otpCode;
                ViewUtils.hideKeyboard(otpInput);
                BanglalinkPayViewModel model = fragment.getViewModel();
                PaymentScreen.Alert alert = PaymentScreen.Alert.INSTANCE;
                model.phoneNumber.postValue(alert);
                return;
            }
            // Posts the OTP verification state so the screen switches to OTP entry.
            case 3: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                BanglalinkPayViewModel model = fragment.getViewModel();
                PaymentScreen.OtpVerification verification = PaymentScreen.OtpVerification.INSTANCE;
                model.phoneNumber.postValue(verification);
                return;
            }
            // Hides the phone keyboard before leaving the screen, so it does not stay open after
            // navigation.
            case 4: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                ViewBinding binding = fragment.binding;
                TextInputEditText phoneInput =
                (TextInputEditText) ((BanglalinkPayBinding) binding).containerPhoneNumber.etPhoneNumber;
                ViewUtils.hideKeyboard(phoneInput);
                HtmlUtils.findNavController(fragment).navigateUp();
                return;
            }
            // Every unknown action navigates up without touching the keyboard.
            default: {
                int defaultValue = BanglalinkPayFragment.DEFAULT_VALUE;
                HtmlUtils.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
