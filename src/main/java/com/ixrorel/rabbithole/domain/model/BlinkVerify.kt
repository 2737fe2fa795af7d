/*
 * Holds a verification result as three independent flags plus a message string; nothing here stops
 * the flags from conflicting.
 */
package com.ixrorel.rabbithole.domain.model

data class BlinkVerify(
    val isSuccess: Boolean,
    val invalidPin: Boolean,
    val pendingPayment: Boolean,
    val message: String
)
