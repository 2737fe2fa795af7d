/*
 * Wraps a single gateway page URL string in an immutable data class.
 */
package com.ixrorel.rabbithole.domain.model

data class Nagad(
    val gatewayPageURL: String
)
