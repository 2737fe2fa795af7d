/*
 * Describes one video entry as Gson reads it, mapping snake_case JSON keys such as video_id and
 * cat_id onto camelCase properties.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so missing keys become null; only the two ids are read as Int, while
 * dates and links stay strings.
 */
data class VideoDto(
    @SerializedName("cat_id")
    val catId: Int?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("video_note")
    val videoNote: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("poster_image_1")
    val posterImage1: String?,
    @SerializedName("poster_image_2")
    val posterImage2: String?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("video_id")
    val videoId: Int?,
    @SerializedName("video_title")
    val videoTitle: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
)
