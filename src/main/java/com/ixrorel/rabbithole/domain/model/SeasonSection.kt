/*
 * Groups a season's episodes under a title, keyed by the season id.
 */
package com.ixrorel.rabbithole.domain.model

data class SeasonSection(
    val seasonId: Int,
    val title: String,
    val episodes: List<Episode>
)
