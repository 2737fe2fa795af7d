/*
 * Holds a status and a count, both as strings, so counting arithmetic needs parsing first.
 */
package com.ixrorel.rabbithole.domain.model

data class LiveViewCount(
    val status : String,
    val count : String
)
