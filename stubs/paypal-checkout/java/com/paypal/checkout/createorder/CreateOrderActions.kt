// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.createorder

import com.paypal.checkout.order.OrderRequest

/** Takes the order the app creates for a checkout. */
class CreateOrderActions {
    /** The order created, once create has been called. */
    var order: OrderRequest? = null
        private set

    fun create(order: OrderRequest) {
        this.order = order
    }
}
