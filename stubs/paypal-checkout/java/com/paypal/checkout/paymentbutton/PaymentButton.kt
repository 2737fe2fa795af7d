// Stand-in for the PayPal Checkout SDK (com.paypal.checkout:android-sdk), whose dependencies no registry
// serves here. Only the members the app calls; no PayPal service is reached.
package com.paypal.checkout.paymentbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.createorder.CreateOrder

/** The PayPal button: a tap starts a checkout of the order createOrder makes. */
class PaymentButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var createOrder: CreateOrder? = null

    /** Starts the checkout (the button's tap). */
    fun startCheckout() {
        createOrder?.let { PayPalCheckout.startCheckout(it) }
    }
}
