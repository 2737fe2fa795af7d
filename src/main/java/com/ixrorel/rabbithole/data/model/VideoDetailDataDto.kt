/*
 * Groups one detail response: video and series both read as VideoDetailDto, alongside nullable
 * lists of seasons, episodes and related videos.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class VideoDetailDataDto(
    @SerializedName("video")
    val videoDetail: VideoDetailDto?,
    @SerializedName("series")
    val seriesDetail: VideoDetailDto?,
    @SerializedName("seasons")
    val seasons: List<SeasonDto>?,
    @SerializedName("episodes")
    val episodes: List<EpisodeDto>?,

    @SerializedName("related_content")
    val relatedVideos: List<VideoDto>?,
)
