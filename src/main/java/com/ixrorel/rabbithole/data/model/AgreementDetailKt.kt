/*
 * Tells whether an agreement detail's status reads cancelled, ignoring letter case.
 */
@file:JvmName("AgreementDetailKt")

package com.ixrorel.rabbithole.data.model

fun AgreementDetail.cancelled() =
    this.agreementStatus.lowercase() == "cancelled"
