// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.OrderIntent

/** An order: what is bought and how it is paid. */
class OrderRequest(
    val intent: OrderIntent,
    val appContext: AppContext? = null,
    val purchaseUnitList: List<PurchaseUnit>
)
