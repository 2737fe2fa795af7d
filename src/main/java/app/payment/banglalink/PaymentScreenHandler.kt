package app.payment.banglalink

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment
import com.ixrorel.rabbithole.utilities.PaymentScreen
import app.utils.hide
import app.utils.show

class PaymentScreenHandler(private val fragment: BanglalinkPayFragment) :
    (PaymentScreen?) -> Unit {
    override fun invoke(screen: PaymentScreen?) {
        // A null screen leaves the current views untouched.
        screen?.let {
            // Each branch hides the other two containers before showing its own, so one of phone
            // number, OTP and success is visible; other screen values change nothing.
            when {
                screen == PaymentScreen.PhoneNumber -> {
                    // The hint is set again each time the phone screen is shown.
                    fragment.requireBinding().containerPhoneNumber.phoneNumberInput.setHint(R.string.hint_bl_number)
                    fragment.requireBinding().containerOtp.root.hide()
                    fragment.requireBinding().containerPaymentSuccess.root.hide()
                    fragment.requireBinding().containerPhoneNumber.root.show()
                }

                screen == PaymentScreen.OtpVerification -> {
                    fragment.requireBinding().containerPaymentSuccess.root.hide()
                    fragment.requireBinding().containerPhoneNumber.root.hide()
                    fragment.requireBinding().containerOtp.root.show()
                }

                screen == PaymentScreen.Alert -> {
                    fragment.requireBinding().containerPhoneNumber.root.hide()
                    fragment.requireBinding().containerOtp.root.hide()
                    fragment.requireBinding().containerPaymentSuccess.root.show()
                }
            }
        }
    }
}
