package app.login;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.LoginBinding;
import app.util.ViewUtils;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.ixrorel.rabbithole.utilities.CountDownTimerKtx;
import com.google.android.material.card.MaterialCardView;

import in.aabhasjindal.otptextview.OtpTextView;

import xf.z_2;

/**
 * switchingField selects the button: 0 submits the phone number, 1 verifies the OTP, 2 returns to
 * phone input, 3 starts Google sign-in, anything else clicks the phone submit button.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int switchingField) {
        this.fragment = fragment;
        this.switchingField = switchingField;
    }

    // Selects which view of the login screen this instance handles
    public final int switchingField;

    @Override
    public void onClick(View view) {
        switch (switchingField) {
            case 0: {
                int rcd = LoginFragment.defaultValue;
                LoginViewModel loginViewModel = fragment.getLoginViewModel();
                z2.a_2 viewBinding = fragment.viewBinding;
                // The number is stored in the view model before it is checked, so it is kept even
                // when rejected.
                String fullNumberWithPlus = ((LoginBinding) viewBinding).layoutPhoneNumber.countryCodePicker.getFullNumberWithPlus();
                loginViewModel.phoneNumber = fullNumberWithPlus;
                boolean flag = true;
                // An empty number is reported first, so it gets "enter phone number" even when
                // phoneNumberValid is still true.
                if (fragment.getLoginViewModel().phoneNumber.length() != 0) {
                    flag = false;
                }
                if (flag) {
                    z2.a_2 nonNull = fragment.viewBinding;
                    MaterialCardView root = ((LoginBinding) nonNull).layoutPhoneNumber.root;
                    ViewUtils.showSnackbar(R.string.enter_phone_number, root);
                } else if (!fragment.getLoginViewModel().phoneNumberValid) {
                    z2.a_2 nonNull = fragment.viewBinding;
                    MaterialCardView root = ((LoginBinding) nonNull).layoutPhoneNumber.root;
                    ViewUtils.showSnackbar(R.string.enter_valid_phone_number, root);
                } else {
                    fragment.requestOtp();
                }
                break;
            }
            case 1: {
                int rcd = LoginFragment.defaultValue;
                LoginViewModel loginViewModel = fragment.getLoginViewModel();
                z2.a_2 viewBinding = fragment.viewBinding;
                String otp = ((OtpTextView) ((LoginBinding) viewBinding).layoutOtp.otpCode).getOTP();
                loginViewModel.otp = otp;
                boolean flag = true;
                // Only emptiness is checked here; an OTP of any other length goes on to
                // verification.
                if (fragment.getLoginViewModel().otp.length() != 0) {
                    flag = false;
                }
                if (flag) {
                    z2.a_2 nonNull = fragment.viewBinding;
                    LinearLayoutCompat root = (LinearLayoutCompat) ((LoginBinding) nonNull).layoutOtp.root;
                    ViewUtils.showSnackbar(R.string.enter_otp, root);
                } else {
                    z2.a_2 nonNull = fragment.viewBinding;
                    OtpTextView otpCode = (OtpTextView) ((LoginBinding) nonNull).layoutOtp.otpCode;
                    // The keyboard is hidden before verification starts.
                    ViewUtils.hideKeyboard(otpCode);
                    LoginViewModel viewModel = fragment.getLoginViewModel();
                    z7.l_2.I(z_2.h(viewModel), null, null, new VerifyOtpCoroutine(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                int rcd = LoginFragment.defaultValue;
                z2.a_2 viewBinding = fragment.viewBinding;
                CountDownTimerView countDownTimerView = (CountDownTimerView) ((LoginBinding) viewBinding).layoutOtp.countDownTimer;
                CountDownTimerKtx countDownTimerKtx = countDownTimerView.timer;
                // The timer can be null, so reset runs only when one exists.
                if (countDownTimerKtx != null) {
                    countDownTimerKtx.reset();
                }
                fragment.updatePhoneInputVisibility();
                break;
            }
            case 3: {
                int rcd = LoginFragment.defaultValue;
                androidx.activity.result.b_2 googleSignInLauncher = fragment.googleSignInLauncher;
                // With no registered launcher the click does nothing.
                if (googleSignInLauncher != null) {
                    googleSignInLauncher.a(null);
                }
                break;
            }
            // Runs whatever click listener the phone submit button has, so both paths share the
            // same checks.
            default: {
                int rcd = LoginFragment.defaultValue;
                z2.a_2 viewBinding = fragment.viewBinding;
                ((LoginBinding) viewBinding).layoutPhoneNumber.submitButton.performClick();
                break;
            }
        }
    }
}
