/*
 * Gson model of the current channel, all channels and related videos, mapped from snake_case keys;
 * each may be null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class ChannelDetailDataDto(
    @SerializedName("current_channel")
    val currentChannel: ChannelDetailDto?,
    @SerializedName("all_channel")
    val channels: List<ChannelDetailDto>?,
    @SerializedName("related_content")
    val relatedContent: List<VideoDto>?,
)
