package com.ixrorel.rabbithole.data.model

import z4.PaymentFlags

import w5.DateParser

/**
 * Status is compared case-insensitively, so "SUCCEEDED" and "Succeeded" both match.
 */
fun Subscription.succeeded() = subscriptionStatus.lowercase() == "succeeded"

fun Subscription.hasBkashPayment() =
    subscriptionRequestId.startsWith("bkash") && autoRenewSubscription == 1

fun Subscription.hasGpPayment() = subscriptionRequestId.startsWith("gp") && autoRenewSubscription == 1

fun Subscription.hasGooglePayment() =
    subscriptionRequestId.startsWith("gpay") && autoRenewSubscription == 1 && PaymentFlags.googlePayEnabled


fun Subscription.hasActiveSubscription() =
    hasBkashPayment() || hasGpPayment() || hasGooglePayment()

fun Subscription.cancelled() = subscriptionStatus.lowercase() == "cancelled"

// Dates without a time part are treated as midnight
fun Subscription.isNotExpired() = DateParser.parse(
    if (nextPaymentDate.contains(":")) nextPaymentDate else nextPaymentDate + " 00:00:00"
) >= System.currentTimeMillis()

/**
 * A cancelled subscription still counts as validated until its next payment date passes.
 */
fun Subscription.hasSubscriptionValidated() = (succeeded() || cancelled()) && isNotExpired()
