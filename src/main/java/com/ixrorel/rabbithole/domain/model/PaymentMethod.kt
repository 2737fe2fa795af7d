/*
 * Immutable payment method value, holding separate light and dark image URLs as plain Strings.
 */
package com.ixrorel.rabbithole.domain.model

data class PaymentMethod(
    val active: String,
    val deviceType: String,
    val id: Int,
    val imageUrlLight: String,
    val imageUrlDark: String,
    val methodName: String,
    val methodType: Int
)
