package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel

import com.google.gson.annotations.SerializedName

/**
 * A stream description that a channel's stream answer may carry as JSON instead of a plain URL:
 * the HLS link to play.
 */
data class TmdbCardItem(
    @SerializedName(value = "m3u8Link", alternate = ["m3u8_link"])
    val m3u8Link: String = "",
)
