/*
 * Builds an order request with the capture intent, the pay-now user action and the given purchase
 * units, and hands it to the checkout's create-order actions whenever the checkout invokes this
 * function.
 */
package paypal

import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.createorder.OrderIntent
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.order.AppContext
import com.paypal.checkout.order.OrderRequest
import com.paypal.checkout.order.PurchaseUnit

class PaypalCreateOrderHandler(val purchaseUnits: List<PurchaseUnit>) : (CreateOrderActions) -> Unit {
    override fun invoke(actions: CreateOrderActions) {
        val orderRequest = OrderRequest(
            intent = OrderIntent.CAPTURE,
            appContext = AppContext(userAction = UserAction.PAY_NOW),
            purchaseUnitList = purchaseUnits
        )
        // The order is created from the same purchase-unit list on every call.
        actions.create(orderRequest)
    }
}
