/*
 * Holds payment-agreement details that Gson reads from JSON by each SerializedName key, including
 * the status text that the cancelled check compares.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class AgreementDetail(
    @SerializedName("agreementID") val agreementID: String,
    @SerializedName("agreementStatus") val agreementStatus: String,
    @SerializedName("id") val id: Long,
    @SerializedName("payerReference") val payerReference: String,
    @SerializedName("paymentID") val paymentID: String,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String,
    @SerializedName("user_id") val userId: String
)
