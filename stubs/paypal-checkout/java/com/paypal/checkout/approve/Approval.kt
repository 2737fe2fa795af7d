// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.approve

/** An approved order. */
class Approval(val data: ApprovalData)

/** The approved order's data: its id. */
class ApprovalData(val orderId: String?)
