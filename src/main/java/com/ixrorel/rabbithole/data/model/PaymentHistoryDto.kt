/*
 * Holds one payment-history record that Gson parses from JSON, with each property bound to its
 * JSON key through @SerializedName.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null. userId reads the
 * snake_case key user_id, while the others use camelCase keys. paymentDate and
 * paymentDateTimestamp both arrive as strings rather than dates or numbers.
 */
data class PaymentHistoryDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: Int?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("payer")
    val payer: String?,
    @SerializedName("paymentDate")
    val paymentDate: String?,
    @SerializedName("paymentDateTimestamp")
    val paymentDateTimestamp: String?,
    @SerializedName("paymentStatus")
    val paymentStatus: String?,
    @SerializedName("storeAmount")
    val storeAmount: Double?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("vendor")
    val vendor: String?
)
