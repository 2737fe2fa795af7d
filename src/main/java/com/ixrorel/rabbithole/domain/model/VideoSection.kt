/*
 * A HomeItem subtype: one titled section with a banner image, a banner link, and its videos and
 * series.
 */
package com.ixrorel.rabbithole.domain.model

data class VideoSection(
    val catId: Int,
    val seriesId: Int,
    val deviceType: String,
    val title: String,
    val viewType: String,
    val bannerImageUrl: String,
    val bannerClickableUrl: String,
    val videos: List<Video>,
    val series: List<Series>
) : HomeItem()
