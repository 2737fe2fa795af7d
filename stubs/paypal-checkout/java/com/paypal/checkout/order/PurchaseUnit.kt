// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.order

/** One thing bought, with its amount. */
class PurchaseUnit private constructor(val amount: Amount?) {
    class Builder {
        private var amount: Amount? = null

        fun amount(amount: Amount): Builder = apply { this.amount = amount }

        fun build(): PurchaseUnit = PurchaseUnit(amount)
    }
}
