/*
 * Immutable record of an episode's ids, text, media links and an Int duration; the release date
 * stays a String.
 */
package com.ixrorel.rabbithole.domain.model

data class Episode(
    val id: Int,
    val catId: Int,
    val title: String,
    val duration: Int,
    val image: String,
    val releaseDate: String,
    val type: String,
    val videoUrl: String,
    val videoNote: String,
    val description: String,
)
