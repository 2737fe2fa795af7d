// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.createorder

/** What the order does with the money. */
enum class OrderIntent { CAPTURE, AUTHORIZE }
