/*
 * Wraps a PayPal order id that UserSubscriptionRequest sends under the paypal_payment_data key.
 */
package com.ixrorel.rabbithole.data.network.request

import com.google.gson.annotations.SerializedName

data class PaypalPayment(
    @SerializedName("orderId")
    val orderId: String
)
