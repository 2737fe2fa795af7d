/*
 * Holds a subscription record that Gson fills from JSON, binding each property to its key through
 * SerializedName. Every property is nullable, so a key missing from the response leaves that
 * property null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * The keys mix snake_case and camelCase, so each SerializedName string must match the JSON
 * exactly. The amount and all three dates stay as raw strings and are never parsed here.
 */
data class GpSubscriptionDto (
    @SerializedName("amount") val amount: String?,
    @SerializedName("auto_renew") val autoRenew: Int?,
    @SerializedName("auto_renew_text") val autoRenewText: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("cycle") val cycle: String?,
    @SerializedName("expireDate") val expireDate: String?,
    @SerializedName("nextPaymentDate") val nextPaymentDate: String?,
    @SerializedName("package_id") val packageId: Int?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("payments") val payments: Int?,
    @SerializedName("sec") val sec: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("subscriptionRequestId") val subscriptionRequestId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("validity") val validity: Int?
)
