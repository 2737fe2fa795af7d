/*
 * Immutable status-and-message pair; two instances are equal only when both strings match.
 */
package com.ixrorel.rabbithole.domain.model

data class PendingSubscriptionStatus(val status: String, val message: String)
