/*
 * One LiveMatch variant holding an id, title and image URL; its fields match LinearLiveMatch, so
 * only the type tells them apart.
 */
package com.ixrorel.rabbithole.domain.model.live

data class GridLiveMatch(
    val id: Int,
    val title: String,
    val imageUrl: String,
): LiveMatch()
