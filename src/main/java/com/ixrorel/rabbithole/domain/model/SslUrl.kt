/*
 * Carries one required, non-null redirectUrl string, with data-class equality.
 */
package com.ixrorel.rabbithole.domain.model

data class SslUrl(
    val redirectUrl: String
)
