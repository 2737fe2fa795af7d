/*
 * Routes clicks on the login screen by switchingField: 0 checks the phone number and requests a
 * code, 1 checks and submits the entered code, 2 resets the countdown timer and updates phone
 * input visibility, 3 starts the sign-in launcher, and any other value re-clicks btnLogin. Input
 * is copied into LoginViewModel fields before it is checked. The phone check relies on
 * phoneNumberValid, which LoginListener.onValidityChanged writes. Errors are shown as messages
 * anchored on the matching layout.
 */
package app.login;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.LoginBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.extensions.view.ViewExtensionsKt;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.ixrorel.rabbithole.utilities.CountDownTimerKtx;
import com.google.android.material.card.MaterialCardView;

import in.aabhasjindal.otptextview.OtpTextView;

import kotlin.Unit;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    /**
     * switchingField is fixed at construction, so each view needs its own instance; for example
     * new LoginClickListener(fragment, 1) only ever runs the code branch.
     */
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
                LoginBinding viewBinding = fragment.binding;
                // The number, with its plus-prefixed country code, is stored on the view model
                // before any check, so the value stays there even when validation fails below.
                String fullNumberWithPlus = ((LoginBinding) viewBinding).layoutPhoneNumber.ccpMobileNumber.getFullNumberWithPlus();
                loginViewModel.mobileNumber = fullNumberWithPlus;
                // flag ends up true only for an empty number: an empty field gives length 0 and
                // the enter-phone-number message, while a non-empty but invalid number falls to
                // the next branch.
                boolean flag = true;
                if (fragment.getLoginViewModel().mobileNumber.length() != 0) {
                    flag = false;
                }
                if (flag) {
                    LoginBinding nonNull = fragment.binding;
                    MaterialCardView root = ((LoginBinding) nonNull).layoutPhoneNumber.root;
                    ViewExtensionsKt.showMessage(R.string.enter_phone_number, root);
                } else if (!fragment.getLoginViewModel().phoneNumberValid) {
                    LoginBinding nonNull = fragment.binding;
                    MaterialCardView root = ((LoginBinding) nonNull).layoutPhoneNumber.root;
                    ViewExtensionsKt.showMessage(R.string.enter_valid_phone_number, root);
                } else {
                    fragment.requestOtp();
                }
                break;
            }
            case 1: {
                int rcd = LoginFragment.defaultValue;
                LoginViewModel loginViewModel = fragment.getLoginViewModel();
                LoginBinding viewBinding = fragment.binding;
                String otp = ((OtpTextView) ((LoginBinding) viewBinding).layoutOtp.otpCode).getOTP();
                loginViewModel.otp = otp;
                // As in case 0, flag is true only when the stored code is empty.
                boolean flag = true;
                if (fragment.getLoginViewModel().otp.length() != 0) {
                    flag = false;
                }
                if (flag) {
                    LoginBinding nonNull = fragment.binding;
                    LinearLayoutCompat root = (LinearLayoutCompat) ((LoginBinding) nonNull).layoutOtp.root;
                    ViewExtensionsKt.showMessage(R.string.enter_otp, root);
                } else {
                    LoginBinding nonNull = fragment.binding;
                    OtpTextView otpCode = (OtpTextView) ((LoginBinding) nonNull).layoutOtp.otpCode;
                    // The keyboard is hidden before verifyOtp, which receives the code just stored
                    // on the view model.
                    ViewExtensionsKt.hideKeyboard(otpCode);
                    LoginViewModel viewModel = fragment.getLoginViewModel();
                    viewModel.verifyOtp(viewModel.otp);
                }
                break;
            }
            case 2: {
                int rcd = LoginFragment.defaultValue;
                LoginBinding viewBinding = fragment.binding;
                CountDownTimerView countDownTimerView = ((LoginBinding) viewBinding).layoutOtp.timerView;
                CountDownTimerKtx countDownTimerKtx = countDownTimerView.getTimer();
                // getTimer can return null; the null check skips reset but still updates the phone
                // input visibility.
                if (countDownTimerKtx != null) {
                    countDownTimerKtx.reset();
                }
                fragment.updatePhoneInputVisibility();
                break;
            }
            case 3: {
                int rcd = LoginFragment.defaultValue;
                ActivityResultLauncher<Unit> googleSignInLauncher = fragment.getGoogleSignInLauncher();
                // The launcher getter can return null, in which case the click does nothing.
                if (googleSignInLauncher != null) {
                    googleSignInLauncher.launch(Unit.INSTANCE);
                }
                break;
            }
            default: {
                int rcd = LoginFragment.defaultValue;
                // Any unhandled switchingField value simulates a tap on btnLogin, running whatever
                // click listener that button has.
                LoginBinding viewBinding = fragment.binding;
                ((LoginBinding) viewBinding).layoutPhoneNumber.btnLogin.performClick();
                break;
            }
        }
    }
}
