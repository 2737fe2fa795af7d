// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.UserAction

/** How the checkout behaves for the buyer. */
class AppContext(val userAction: UserAction? = null)
