/*
 * Holds a token string paired with a country string.
 */
package com.ixrorel.rabbithole.domain.model

data class CsrfToken(
    val token: String,
    val country: String
)
