/*
 * Groups a nullable video detail with its seasons, episodes and related videos.
 */
package com.ixrorel.rabbithole.domain.model

data class VideoDetailData(
    val videoDetail: VideoDetail?,
    val seasons: List<Season>,
    val episodes: List<Episode>,
    val relatedVideos: List<Video>
)
