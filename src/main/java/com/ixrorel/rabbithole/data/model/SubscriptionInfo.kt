/*
 * Subscription state with no nullable fields, filled from SubscriptionInfoDto by
 * toSubscriptionInfo, which turns missing values into empty strings or 0.
 */
package com.ixrorel.rabbithole.data.model

data class SubscriptionInfo(
    val agreementStatus: String,
    val autoRenewStatus: Int,
    val cancellationDate: String,
    val nextPaymentDate: String,
    val startDate: String,
    val subscriptionId: String,
    val subscriptionRequestId: String,
    val subscriptionStatus: String,
    val vendor: String,
)
