// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout

import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.ApprovalData
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError

/**
 * The checkout entry point. A checkout asks the app for its order, then answers through the
 * registered callbacks: with no PayPal service behind it the buyer never pays, so it answers with
 * a cancel, unless a test's own call set [approvedOrderId] for the next checkout.
 */
object PayPalCheckout {
    private var onApprove: OnApprove? = null
    private var onCancel: OnCancel? = null
    private var onError: OnError? = null

    /** Set only by a test: the next checkout is approved with this order id. */
    @JvmStatic
    var approvedOrderId: String? = null

    /** The order the last checkout created, for a test to look at. */
    @JvmStatic
    var lastOrder: com.paypal.checkout.order.OrderRequest? = null
        private set

    @JvmStatic
    fun registerCallbacks(onApprove: OnApprove?, onCancel: OnCancel?, onError: OnError?) {
        this.onApprove = onApprove
        this.onCancel = onCancel
        this.onError = onError
    }

    /** Runs a checkout: the app creates its order, then the buyer's answer comes back. */
    @JvmStatic
    fun startCheckout(createOrder: CreateOrder) {
        val actions = CreateOrderActions()
        createOrder.create(actions)
        val order = actions.order
        lastOrder = order
        if (order == null || order.purchaseUnitList.isEmpty()) {
            onError?.onError(ErrorInfo("No order was created"))
            return
        }
        val orderId = approvedOrderId
        approvedOrderId = null
        if (orderId != null) onApprove?.onApprove(Approval(ApprovalData(orderId)))
        else onCancel?.onCancel()
    }
}
