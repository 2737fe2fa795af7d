// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.createorder

/** The buyer's last step: pay at once, or continue in the app. */
enum class UserAction { PAY_NOW, CONTINUE }
