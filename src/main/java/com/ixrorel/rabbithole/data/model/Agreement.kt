/*
 * Holds one subscription agreement that Gson fills from JSON, matching each property to the key in
 * its SerializedName annotation.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts and dates stay raw strings, so status checks and expiry parsing happen in the
 * AgreementKt extensions.
 */
data class Agreement(
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("expireDate") val expireDate: String,
    @SerializedName("id") val id: Long,
    @SerializedName("package_id") val packageId: String,
    @SerializedName("payment_method") val paymentMethod: Int,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("subscriptionStatus") val subscriptionStatus: String,
    @SerializedName("totalAmount") val totalAmount: String,
    @SerializedName("user_id") val userId: String
)
