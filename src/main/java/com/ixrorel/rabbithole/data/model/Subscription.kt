package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves these non-null Strings
 * null anyway. Only currency is declared nullable. The keys mix snake_case and camelCase, and
 * autoRenewStatus is read into autoRenewSubscription.
 */
data class Subscription(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("cycle")
    val cycle: String,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: String,
    @SerializedName("package_id")
    val packageId: String,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("totalAmount")
    val totalAmount: String,
    @SerializedName("trxDate")
    val trxDate: String,
    @SerializedName("trxId")
    val trxId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("autoRenewStatus")
    val autoRenewSubscription: Int
)
