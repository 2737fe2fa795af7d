/*
 * Decodes a payment-method reply into status, a message and the "output" array of PaymentMethod
 * entries.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * paymentMethods is nullable, so check it before use.
 */
data class PaymentMethodResponse(
    @SerializedName("output")
    val paymentMethods: List<PaymentMethod>?,
    @SerializedName("meesage")
    val message: String,
    @SerializedName("status")
    val status: String
)
