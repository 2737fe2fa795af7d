/*
 * Bundles an optional current channel with lists of channels and videos.
 */
package com.ixrorel.rabbithole.domain.model

data class ChannelDetailData(
    val currentChannel: ChannelDetail?,
    val channels: List<ChannelDetail>,
    val videos: List<Video>
)
