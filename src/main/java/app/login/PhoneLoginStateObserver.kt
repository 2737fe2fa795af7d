package app.login

import android.view.View
import app.ui.hideKeyboard
import app.ui.showText
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class PhoneLoginStateObserver(val fragment: LoginFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is Resource.Failure -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                fragment.viewBinding.root.showText(result.message)
            }

            is Resource.Loading -> {
                fragment.setButtonsEnabled(false)
                fragment.viewBinding.progressBar.show()
            }

            is Resource.Success<*> -> {
                fragment.binding.progressBar.hide()
                fragment.viewBinding.layoutPhoneNumber.etPhoneNumber.hideKeyboard()
                fragment.setButtonsEnabled(true)
                fragment.viewBinding.layoutPhoneNumber.root.visibility = View.GONE
                // The message is formatted with loginViewModel.otp, the value sent as "mobile" in
                // phoneOtpLogin.
                fragment.viewBinding.layoutOtp.tvOtpMessage.text =
                    fragment.getString(
                        R.string.otp_phone_number_message,
                        fragment.loginViewModel.otp
                    )
                fragment.viewBinding.layoutOtp.root.visibility = View.VISIBLE
                // The countdown starts only once the OTP layout is visible.
                fragment.viewBinding.layoutOtp.countDownTimerView.startTimer()
            }
        }
    }
}
