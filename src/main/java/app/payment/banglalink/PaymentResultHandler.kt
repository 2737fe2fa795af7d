/*
 * Observer callback for the OTP verification result. It ignores null and hides the loading
 * indicator. A Success is mapped to a SubscriptionStatus and leads to the payment result screen,
 * and a Failure shows a dialog with the event's message.
 */
package app.payment.banglalink

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.BlinkVerify
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import com.ixrorel.rabbithole.utilities.ValidationEvent
import device.DeviceInfoUtils

class PaymentResultHandler(private val fragment: BanglalinkPayFragment) :
    (ValidationEvent<*>?) -> Unit {
    override fun invoke(event: ValidationEvent<*>?) {
        if (event == null) return
        fragment.binding.piLoading.hide()
        when (event) {
            is ValidationEvent.Success<*> -> {
                // The payload is cast to BlinkVerify, so a Success holding any other type throws
                // ClassCastException. isSuccess is checked before pendingPayment, so a result with
                // both set to true counts as SUCCEEDED.
                val status = when {
                    (event.data as BlinkVerify).isSuccess -> SubscriptionStatus.SUCCEEDED
                    (event.data as BlinkVerify).pendingPayment -> SubscriptionStatus.PENDING
                    else -> SubscriptionStatus.FAILED
                }

                val message = (event.data as BlinkVerify).message
                // The bundle sends the fragment's content id and type, together with the derived
                // status and the server message, to the paymentSuccessFragment destination.
                fragment.findNavController().navigate(
                    R.id.paymentSuccessFragment,
                    bundleOf(
                        "content_id" to fragment.contentId,
                        "type" to fragment.contentType,
                        "status" to status,
                        "message" to message
                    )
                )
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
