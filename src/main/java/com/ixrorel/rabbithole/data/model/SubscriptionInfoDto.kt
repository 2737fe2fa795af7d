/*
 * Describes a subscription record as Gson deserializes it from JSON, covering status, amounts,
 * dates, renewal state and store-specific identifiers. Each property takes its JSON key from its
 * SerializedName annotation, and since every property is nullable, a key missing from the response
 * leaves that property null instead of failing.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates arrive as raw strings and amounts as Double, so callers parse and format them; only
 * cancellation_date and package_name use snake_case keys.
 */
data class SubscriptionInfoDto(
    @SerializedName("agreementStatus")
    val agreementStatus: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("androidPurchaseToken")
    val androidPurchaseToken: Int?,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: Int?,
    @SerializedName("cancellation_date")
    val cancellationDate: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("cycle")
    val cycle: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("expireDate")
    val expireDate: String?,
    @SerializedName("iosReceipt")
    val iosReceipt: Int?,
    @SerializedName("lastPayment")
    val lastPayment: Double?,
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: String?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String?,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String?,
    @SerializedName("totalPayment")
    val totalPayment: Double?,
    @SerializedName("vendor")
    val vendor: String?,
    @SerializedName("nagadRememberToken")
    val nagadRememberToken: Int?
)
