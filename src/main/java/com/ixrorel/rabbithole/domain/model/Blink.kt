/*
 * Carries one subscription request id as an immutable value with data-class equality.
 */
package com.ixrorel.rabbithole.domain.model

data class Blink(
    val subscriptionRequestId: String
)
