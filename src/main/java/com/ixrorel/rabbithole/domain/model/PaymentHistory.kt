/*
 * Immutable record of one payment; the generated equals, hashCode and copy cover all fifteen
 * fields.
 */
package com.ixrorel.rabbithole.domain.model

/**
 * Dates, times and the timestamp stay unparsed Strings, and amounts are Double; nothing here
 * parses or rounds them.
 */
data class PaymentHistory(
    val amount: Double,
    val autoRenewStatus: Int,
    val currency: String,
    val id: Int,
    val payer: String,
    val transactionDate: String,
    val transactionTime: String,
    val paymentDateTimestamp: String,
    val paymentStatus: String,
    val storeAmount: Double,
    val subscriptionId: String,
    val subscriptionRequestId: String,
    val transactionId: String,
    val userId: String,
    val vendor: String
)
