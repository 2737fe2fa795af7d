/*
 * Drives the phone-number step of the login screen from the Resource states of an OTP request.
 * Loading disables the buttons and shows progress, and failure undoes that and shows the error
 * text. Success hides the keyboard and the phone-number layout, then shows the OTP layout with a
 * message naming the number. Any other value is ignored.
 */
package app.login

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import com.ixrorel.rabbithole.extensions.view.showText
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class PhoneLoginStateObserver(val fragment: LoginFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is Resource.Failure -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                fragment.binding.root.showText(result.message)
            }

            is Resource.Loading -> {
                fragment.setButtonsEnabled(false)
                fragment.binding.progressBar.show()
            }

            is Resource.Success<*> -> {
                fragment.binding.progressBar.hide()
                fragment.binding.layoutPhoneNumber.etPhoneNumber.hideKeyboard()
                fragment.setButtonsEnabled(true)
                fragment.binding.layoutPhoneNumber.root.visibility = View.GONE
                // The message names the number the OTP was sent to.
                fragment.binding.layoutOtp.tvOtpMessage.text =
                    fragment.getString(
                        R.string.otp_phone_number_message,
                        fragment.loginViewModel.mobileNumber
                    )
                fragment.binding.layoutOtp.root.visibility = View.VISIBLE
                // Starts the OTP countdown only after the layouts have been swapped.
                fragment.binding.layoutOtp.timerView.startTimer()
            }
        }
    }
}
