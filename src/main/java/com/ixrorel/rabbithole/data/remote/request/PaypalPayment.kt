/*
 * Gson request body holding a single field, serialized as an orderId key.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class PaypalPayment(
    @SerializedName("orderId") val orderId: String
)
