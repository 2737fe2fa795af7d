// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.createorder

/** The app's part of a checkout: it creates the order through the actions it is handed. */
fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)
}
