/*
 * Immutable season record with an identifier, a display name and an episode count.
 */
package com.ixrorel.rabbithole.domain.model

data class Season(
    val id: Int,
    val name: String,
    val noOfEpisode: Int
)
