/*
 * Maps a subscription record from JSON through Gson and adds extension checks on it. The checks
 * read the status string, the request-id prefix, the auto-renew flag and the next payment date.
 * hasActiveSubscription combines the payment-provider checks, and hasSubscriptionValidated
 * combines the status with isNotExpired.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName
import com.ixrorel.rabbithole.utilities.Constant
import com.ixrorel.rabbithole.utilities.DateTimeUtils

/**
 * autoRenewSubscription is filled from the "autoRenewStatus" key, and the provider checks treat
 * only the value 1 as enabled; currency is the only nullable field.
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

/**
 * The status is lowercased before comparing, so "Succeeded" and "SUCCEEDED" both match.
 */
fun Subscription.succeeded() = subscriptionStatus.lowercase() == "succeeded"

fun Subscription.hasBkashPayment() =
    subscriptionRequestId.startsWith("bkash") && autoRenewSubscription == 1

fun Subscription.hasGpPayment() = subscriptionRequestId.startsWith("gp") && autoRenewSubscription == 1

/**
 * This check also needs the app-wide Google auto-renew flag from Constant, so its result can
 * change while the record stays the same.
 */
fun Subscription.hasGooglePayment() =
    subscriptionRequestId.startsWith("gpay") && autoRenewSubscription == 1 && Constant.INSTANCE.getGOOGLE_AUTO_RENEW_STATUS()


fun Subscription.hasActiveSubscription() =
    hasBkashPayment() || hasGpPayment() || hasGooglePayment()

fun Subscription.cancelled() = subscriptionStatus.lowercase() == "cancelled"

// Dates without a time part are treated as midnight
fun Subscription.isNotExpired() = DateTimeUtils.getExpireDateTime(
    if (nextPaymentDate.contains(":")) nextPaymentDate else nextPaymentDate + " 00:00:00"
) >= System.currentTimeMillis()

/**
 * A cancelled subscription still counts as validated until its next payment date has passed.
 */
fun Subscription.hasSubscriptionValidated() = (succeeded() || cancelled()) && isNotExpired()
