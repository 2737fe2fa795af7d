// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.error

/** Why a checkout failed. */
class ErrorInfo(val reason: String)
