/*
 * Gson-mapped shape of one section of a video listing, holding videos or series plus optional
 * banner details.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so Gson leaves absent JSON keys as null, and the JSON key content fills
 * videos.
 */
data class VideoSectionDto(
    @SerializedName("cat_id")
    val catId: Int?,
    @SerializedName("series_id")
    val seriesId: Int?,
    @SerializedName("device_type")
    val deviceType: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("view_type")
    val viewType: String?,
    @SerializedName("banner_image_url")
    val bannerImageUrl: String?,
    @SerializedName("banner_clickable_url")
    val bannerClickableUrl: String?,
    @SerializedName("content")
    val videos: List<VideoDto>?,
    @SerializedName("series")
    val series: List<SeriesDto>?,
)
