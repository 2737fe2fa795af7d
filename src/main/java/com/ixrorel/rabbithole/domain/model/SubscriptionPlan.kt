package com.ixrorel.rabbithole.domain.model

import java.io.Serializable

/**
 * One subscription package as offered to the user. Serializable, so screens pass it in their
 * arguments ("subscription_plan").
 */
data class SubscriptionPlan(
    val amount: Double,
    val amountBdt: Double,
    val amountUsd: Double,
    val autoRenewStatus: Int,
    val country: String,
    val createdAt: String,
    val currency: String,
    val cycle: String,
    val details: String,
    val deviceType: String,
    val duration: Long,
    val externalPackageId: String,
    val forceAutoRenew: Int,
    val id: Long,
    val packageName: String,
    val paymentMethodId: String,
    val paymentMethodType: String,
    val status: String,
    val updatedAt: String
) : Serializable
