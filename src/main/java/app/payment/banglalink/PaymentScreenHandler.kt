/*
 * Observer callback that switches the payment form between its phone-number, OTP and success
 * containers. For each of the three handled PaymentScreen values it sets all three containers, so
 * exactly one stays visible whatever was shown before. Null and any other value leave the views
 * unchanged.
 */
package app.payment.banglalink

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment
import com.ixrorel.rabbithole.utilities.PaymentScreen
import androidx.core.view.isVisible

class PaymentScreenHandler(private val fragment: BanglalinkPayFragment) :
    (PaymentScreen?) -> Unit {
    override fun invoke(screen: PaymentScreen?) {
        screen?.let {
            when {
                screen == PaymentScreen.PhoneNumber -> {
                    // Only the phone-number screen sets the input hint, and it uses the Banglalink
                    // number hint.
                    fragment.binding.containerPhoneNumber.phoneNumberInput.setHint(R.string.hint_bl_number)
                    fragment.binding.containerOtp.root.isVisible = false
                    fragment.binding.containerPaymentSuccess.root.isVisible = false
                    fragment.binding.containerPhoneNumber.root.isVisible = true
                }

                // The OTP screen leaves the phone input and its hint as they are and only hides
                // that container.
                screen == PaymentScreen.OtpVerification -> {
                    fragment.binding.containerPaymentSuccess.root.isVisible = false
                    fragment.binding.containerPhoneNumber.root.isVisible = false
                    fragment.binding.containerOtp.root.isVisible = true
                }

                // Alert shows the payment success container; there is no separate alert view.
                screen == PaymentScreen.Alert -> {
                    fragment.binding.containerPhoneNumber.root.isVisible = false
                    fragment.binding.containerOtp.root.isVisible = false
                    fragment.binding.containerPaymentSuccess.root.isVisible = true
                }
            }
        }
    }
}
