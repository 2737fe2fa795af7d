/*
 * Holds one subscription's billing and renewal details as an immutable value, keeping dates and
 * statuses as plain strings and amounts as doubles with no parsing or validation.
 */
package com.ixrorel.rabbithole.domain.model

/**
 * As a data class, equals, hashCode, toString and copy cover all twenty constructor properties, so
 * updating any field means building a new instance with copy.
 */
data class SubscriptionInfo (
    val agreementStatus: String,
    val amount: Double,
    val androidPurchaseToken: Int,
    val autoRenewStatus: Int,
    val cancellationDate: String,
    val currency: String,
    val cycle: String,
    val duration: Long,
    val expireDate: String,
    val iosReceipt: Int,
    val lastPayment: Double,
    val nextPaymentDate: String,
    val packageName: String,
    val startDate: String,
    val subscriptionId: String,
    val subscriptionRequestId: String,
    val subscriptionStatus: String,
    val totalPayment: Double,
    val vendor: String,
    val nagadRememberToken: Int,
)
