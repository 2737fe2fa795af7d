/*
 * Carries one episode as Gson reads it from JSON; every field is nullable, so a missing key yields
 * null rather than an error.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches key names exactly, so the URL is read only from the capitalised "Video_url" key,
 * and releaseDate stays an unparsed string.
 */
data class EpisodeDto(
    @SerializedName("cat_id") val catId: Int?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("poster_image_1") val posterImage1: String?,
    @SerializedName("poster_image_2") val posterImage2: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("video_id") val videoId: Int?,
    @SerializedName("video_title") val videoTitle: String?,
    @SerializedName("Video_url") val videoUrl: String?,
    @SerializedName("video_note") val videoNote: String?,
    @SerializedName("description") val description: String?
)
