/*
 * Immutable series record with two image strings, a name and a season count.
 */
package com.ixrorel.rabbithole.domain.model

data class Series(
    val id: Int,
    val image: String,
    val poster: String,
    val name: String,
    val noOfSeason: Int,
)
