/*
 * Gson model of one subscription transaction record, with each property bound to its JSON key
 * through SerializedName, so keys may be snake_case or camelCase while Kotlin names stay
 * camelCase. Amounts and dates stay raw strings, and only currency may be null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionHistory(

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("amount")
    val amount: String,

    @field:SerializedName("cycle")
    val cycle: String,

    @field:SerializedName("currency")
    val currency: String?,

    @field:SerializedName("device_type")
    val deviceType: String,

    @field:SerializedName("expireDate")
    val expireDate: String,

    @field:SerializedName("nextPaymentDate")
    val nextPaymentDate: String,

    @field:SerializedName("package_id")
    val packageId: String,

    @field:SerializedName("payment_method")
    val paymentMethod: String,

    @field:SerializedName("startDate")
    val startDate: String,

    @field:SerializedName("subscriptionId")
    val subscriptionId: String,

    @field:SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String,

    @field:SerializedName("subscriptionStatus")
    val subscriptionStatus: String,

    @field:SerializedName("totalAmount")
    val totalAmount: String,

    @field:SerializedName("trxDate")
    val trxDate: String,

    @field:SerializedName("trxId")
    val trxId: String,

    @field:SerializedName("user_id")
    val userId: String,

    @field:SerializedName("autoRenewStatus")
    val autoRenewSubscription: Int
)
