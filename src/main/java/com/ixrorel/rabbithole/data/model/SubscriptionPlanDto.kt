/*
 * Describes one subscription plan as Gson reads it from JSON, each property bound by
 * @SerializedName to its exact key, with snake_case and camelCase keys mixed. Every field is
 * nullable, so a key missing from the payload gives null rather than an error.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, both renew fields stay Int, and the three amount fields are read
 * separately with no conversion between them.
 */
data class SubscriptionPlanDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amount_bdt")
    val amountBdt: Double?,
    @SerializedName("amount_usd")
    val amountUsd: Double?,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: Int?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("cycle")
    val cycle: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("device_type")
    val deviceType: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("external_package_id")
    val externalPackageId: String?,
    @SerializedName("forceAutoRenew")
    val forceAutoRenew: Int?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("payment_method_id")
    val paymentMethodId: String?,
    @SerializedName("payment_method_type")
    val paymentMethodType: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
