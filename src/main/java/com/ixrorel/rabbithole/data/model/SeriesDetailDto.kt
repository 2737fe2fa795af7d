package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Full record of one series, with the keys of VideoDetailDto. Every field is nullable because
 * Gson leaves absent keys null.
 */
data class SeriesDetailDto(
    @SerializedName("access_control") val accessControl: String?,
    @SerializedName("casting_info") val castingInfo: List<CastDto>?,
    @SerializedName("cat_id") val catId: Int?,
    @SerializedName("content_position") val contentPosition: Int?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("home_content") val homeContent: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("language") val language: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("no_of_season") val noOfSeason: Int?,
    @SerializedName("poster_image_1") val posterImage1: String?,
    @SerializedName("poster_image_2") val posterImage2: String?,
    @SerializedName("preview_url") val previewUrl: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("show_in_home") val showInHome: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("vertical_image_url") val verticalImageUrl: String?
)
