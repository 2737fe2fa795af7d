/*
 * Classifies an agreement by its status text, compared without regard to letter case, and by
 * whether its expiry time is still ahead.
 */
@file:JvmName("AgreementKt")

package com.ixrorel.rabbithole.data.model

import com.ixrorel.rabbithole.utilities.DateTimeUtils

fun Agreement.cancelled() =
    this.subscriptionStatus.lowercase() == "cancelled"

/**
 * Valid when succeeded or cancelled, so a cancelled agreement still counts until it expires.
 */
fun Agreement.hasAgreementValidated() =
    (this.succeeded() || this.cancelled()) && this.isNotExpired()

fun Agreement.succeeded() =
    this.subscriptionStatus.lowercase() == "succeeded"

// True while the expiry time has not yet passed.
fun Agreement.isNotExpired(): Boolean =
    DateTimeUtils.getExpireDateTime(this.expireDate) >= System.currentTimeMillis()
