/*
 * Maps SubscriptionInfoDto to SubscriptionInfo and reads its status fields as booleans, comparing
 * status strings after lowercase so letter case does not matter; JvmName fixes the Java class name
 * as SubscriptionInfoKt.
 */
@file:JvmName("SubscriptionInfoKt")

package com.ixrorel.rabbithole.data.model

import com.ixrorel.rabbithole.data.model.SubscriptionInfoDto

fun SubscriptionInfo.expired(): Boolean =
    subscriptionStatus.lowercase() == "expired"

fun SubscriptionInfo.hasAutoRenew(): Boolean =
    autoRenewStatus == 1

fun SubscriptionInfo.hasActiveAgreement(): Boolean =
    agreementStatus.lowercase() == "completed"

/**
 * Example: status "Active" gives true, "Expired" gives false, and an empty status, which is what a
 * missing DTO value becomes, gives false.
 */
fun SubscriptionInfo.succeeded(): Boolean =
    subscriptionStatus.isNotEmpty() &&
        (
            subscriptionStatus.lowercase() == "succeeded" ||
                subscriptionStatus.lowercase() == "cancelled" ||
                !expired()
        )

/**
 * A null autoRenewStatus becomes 0, so hasAutoRenew() then reports false.
 */
fun SubscriptionInfoDto.toSubscriptionInfo() =
    SubscriptionInfo(
        agreementStatus = agreementStatus.orEmpty(),
        autoRenewStatus = autoRenewStatus ?: 0,
        cancellationDate = cancellationDate.orEmpty(),
        nextPaymentDate = nextPaymentDate.orEmpty(),
        startDate = startDate.orEmpty(),
        subscriptionId = subscriptionId.orEmpty(),
        subscriptionRequestId = subscriptionRequestId.orEmpty(),
        subscriptionStatus = subscriptionStatus.orEmpty(),
        vendor = vendor.orEmpty(),
    )
