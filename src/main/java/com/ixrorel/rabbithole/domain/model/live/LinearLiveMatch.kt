/*
 * One LiveMatch variant with the same three fields as GridLiveMatch; code that sees a LiveMatch
 * tells them apart by type alone.
 */
package com.ixrorel.rabbithole.domain.model.live

data class LinearLiveMatch(
    val id: Int,
    val title: String,
    val imageUrl: String,
): LiveMatch()
