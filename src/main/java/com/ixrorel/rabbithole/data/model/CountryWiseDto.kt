/*
 * Gson fills both lists from JSON; a missing key leaves null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class CountryWiseDto(
    @SerializedName("series") val series: List<SeriesDto>?,
    @SerializedName("channels") val channels: List<ChannelDetailDto>?
)
