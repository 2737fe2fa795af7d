/*
 * Holds one slider banner entry read by Gson, with each JSON key mapped to a property through its
 * SerializedName annotation.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Property names do not always follow their keys: the content_table key fills videoType, while the
 * videoType key fills type. Only type and channelType may be null.
 */
data class Slider(
    @SerializedName("banner_image")
    val bannerImage: String,
    @SerializedName("cat_id")
    val catId: Int,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_table")
    val videoType: String,
    @SerializedName("videoType")
    val type: String?,
    @SerializedName("channelType")
    val channelType: String?,
    @SerializedName("video_id")
    val videoId: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("slider_status")
    val sliderStatus: String
)
