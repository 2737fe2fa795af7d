/*
 * Routes a PayPal checkout result into the view model, with the selector choosing its type.
 * Selector 0 expects an Approval, and any other value expects an ErrorInfo.
 */
package paypal

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.error.ErrorInfo

class PaypalOrderCallbacks(val model: PaypalViewModel, val selector: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (selector) {
            0 -> { // order approved
                val approval = obj as Approval
                val orderId = approval.data.orderId
                if (orderId != null) {
                    // A present order id goes to cancelResult, and a missing one goes to
                    // approvalResult as a failure message.
                    model.cancelResult.postValue(orderId)
                } else {
                    model.approvalResult.postValue("Failed purchase product")
                }
            }
            else -> { // order creation failed
                // This cast throws ClassCastException if the object is not an ErrorInfo. It is
                // unlike the posts above, because the value is then set synchronously.
                obj as ErrorInfo
                model.approvalResult.value = "Error creating order"
            }
        }
    }
}
