/*
 * Pairs a list of series with a list of channel details.
 */
package com.ixrorel.rabbithole.domain.model

data class CountryWise(
    val series: List<Series>,
    val channels: List<ChannelDetail>
)
