package com.ixrorel.rabbithole.domain.model

/**
 * The code a TV shows for activation, and how many seconds it stays valid.
 */
data class TvToken(
    val token: String,
    val timeToLeave: Long
)
