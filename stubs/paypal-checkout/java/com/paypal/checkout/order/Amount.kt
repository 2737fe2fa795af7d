// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.CurrencyCode

/** An amount of money: its currency and its value as text ("9.99"). */
class Amount private constructor(val currencyCode: CurrencyCode?, val value: String?) {
    class Builder {
        private var currencyCode: CurrencyCode? = null
        private var value: String? = null

        fun currencyCode(currencyCode: CurrencyCode): Builder = apply { this.currencyCode = currencyCode }

        fun value(value: String): Builder = apply { this.value = value }

        fun build(): Amount = Amount(currencyCode, value)
    }
}
