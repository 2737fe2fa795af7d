/*
 * Observer callback for the payment-request result. It ignores null and hides the loading
 * indicator. A success moves the form to OTP entry and starts the OTP countdown, and a failure
 * shows a dialog with the event's message.
 */
package app.payment.banglalink

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment
import com.ixrorel.rabbithole.utilities.PaymentScreen
import com.ixrorel.rabbithole.utilities.ValidationEvent
import device.DeviceInfoUtils

class ValidationEventHandler(private val fragment: BanglalinkPayFragment) :
    (ValidationEvent<*>?) -> Unit {
    override fun invoke(event: ValidationEvent<*>?) {
        if (event == null) return
        fragment.binding.piLoading.hide()
        when (event) {
            is ValidationEvent.Success<*> -> {
                // phoneNumber holds a PaymentScreen value. Because postValue applies later on the
                // main thread, the timer below starts before the screen switch takes effect.
                fragment.viewModel.phoneNumber.postValue(PaymentScreen.OtpVerification)
                fragment.binding.containerOtp.timerView.startTimer()
            }

            is ValidationEvent.Failure -> DeviceInfoUtils.showMessageDialog(
                fragment.requireContext(),
                fragment.getString(R.string.failed),
                event.message,
                null
            )
        }
    }
}
