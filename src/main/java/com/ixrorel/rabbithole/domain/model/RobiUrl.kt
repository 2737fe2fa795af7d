/*
 * Wraps a single redirect URL string as an immutable value.
 */
package com.ixrorel.rabbithole.domain.model

data class RobiUrl(
    val redirectUrl: String
)
