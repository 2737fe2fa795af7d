/*
 * Identifies a favourite only by the Int id of its video.
 */
package com.ixrorel.rabbithole.domain.model

data class Favourite(
    val videoId: Int,
)
