/*
 * Holds one user subscription as a request body. Gson's @SerializedName binds each property to a
 * fixed JSON key, so the Kotlin names can change without changing the wire format. The keys mix
 * camelCase and snake_case and must stay exactly as written.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Each date is sent twice, as text and as a Long timestamp, and nothing here keeps each pair in
 * step. The three trailing payment and device blocks default to null, so callers may leave them
 * out.
 */
data class UserSubscriptionRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: Int,
    @SerializedName("device_type")
    val deviceType: Int,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("expireDateTimestamp")
    val expireDateTimestamp: Long,
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: String,
    @SerializedName("nextPaymentDateTimestamp")
    val nextPaymentDateTimestamp: Long,
    @SerializedName("package_id")
    val packageId: Long,
    @SerializedName("payer")
    val payer: String,
    @SerializedName("payment_method")
    val paymentMethod: Int,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("startDateTimestamp")
    val startDateTimestamp: Long,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String,
    @SerializedName("totalAmount")
    val totalAmount: Double,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("g_pay_data")
    val gPayData: GooglePayment? = null,
    @SerializedName("paypal_payment_data")
    val paypalPaymentData: PaypalPayment? = null,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo? = null
)
