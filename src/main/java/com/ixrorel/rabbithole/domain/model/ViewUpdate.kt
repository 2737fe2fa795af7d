/*
 * Pairs a numeric id with a message string.
 */
package com.ixrorel.rabbithole.domain.model

data class ViewUpdate(
    val id: Long,
    val message: String
)
