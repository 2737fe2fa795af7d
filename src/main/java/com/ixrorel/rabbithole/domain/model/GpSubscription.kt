/*
 * Holds one subscription record as immutable values; amount and all dates are kept as strings, so
 * arithmetic or date comparisons must parse them first.
 */
package com.ixrorel.rabbithole.domain.model

data class GpSubscription(
    val amount: String,
    val autoRenew: Int,
    val autoRenewText: String,
    val currency: String,
    val cycle: String,
    val expireDate: String,
    val nextPaymentDate: String,
    val packageId: Int,
    val paymentMethod: String,
    val payments: Int,
    val sec: String,
    val startDate: String,
    val subscriptionRequestId: String,
    val userId: String,
    val validity: Int,
)
