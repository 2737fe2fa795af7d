/*
 * Pairs highlight videos with the current channels from one Gson-parsed response.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName
import com.ixrorel.rabbithole.domain.model.Video

/**
 * Every parameter has a default, so missing keys leave empty lists.
 */
data class ChannelDetail (
    @SerializedName("highlights") val highlights: List<Video> = emptyList<Video>(),
    @SerializedName("current_channel") val currentChannels: List<Channel> = emptyList<Channel>()
        )
