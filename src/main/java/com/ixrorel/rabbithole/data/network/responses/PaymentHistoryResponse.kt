/*
 * Decodes a payment-history reply into status, message and the "output" array of PaymentHistory
 * items.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.domain.model.PaymentHistory
import com.google.gson.annotations.SerializedName

/**
 * payments is nullable, so check it before use.
 */
data class PaymentHistoryResponse(
    @SerializedName("status") val status: String,
    @SerializedName("output") val payments: List<PaymentHistory>?,
    @SerializedName("message") val message: String
)
