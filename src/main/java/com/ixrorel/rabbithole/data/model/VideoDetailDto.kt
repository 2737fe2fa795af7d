/*
 * Describes the JSON shape of one video's detail record so Gson can map it onto a Kotlin object.
 * Each property is bound to its JSON key by @SerializedName rather than by its Kotlin name, and no
 * logic runs here.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON or sent as null
 * ends up as null, and callers must handle that. SerializedName matching is case-sensitive:
 * reference_Video_url and Video_url keep their capital V, and no_of_episode feeds noOfEpisodes.
 * Renaming a Kotlin property does not change the mapping, but editing a key string does. Dates,
 * durations and the som and eom values stay raw strings, and nothing here parses them. As a data
 * class, equality and copy cover all fields, including the nested castingInfo and tags lists.
 */
data class VideoDetailDto(
    @SerializedName("access_control") val accessControl: String?,
    @SerializedName("cat_id") val catId: Int?,
    @SerializedName("cat_name") val catName: String?,
    @SerializedName("casting_info") val castingInfo: List<CastDto>?,
    @SerializedName("content_position") val contentPosition: Int?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("eom") val eom: String?,
    @SerializedName("episode") val episode: Int?,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("home_content") val homeContent: String?,
    @SerializedName("horizontal_image_url") val horizontalImageUrl: String?,
    @SerializedName("horizontal_large_image_url") val horizontalLargeImageUrl: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("preview_url") val previewUrl: String?,
    @SerializedName("poster_image_1") val posterImage1: String?,
    @SerializedName("poster_image_2") val posterImage2: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("reference_Video_url") val referenceVideoUrl: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("season_id") val seasonId: Int?,
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("show_in_home") val showInHome: String?,
    @SerializedName("slider_status") val sliderStatus: String?,
    @SerializedName("som") val som: String?,
    @SerializedName("subtitle_file_name") val subtitleFileName: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("total_duration") val totalDuration: String?,
    @SerializedName("total_running_duration") val totalRunningDuration: String?,
    @SerializedName("total_view") val totalView: Int?,
    @SerializedName("transcoding_status") val transcodingStatus: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("vertical_image_url") val verticalImageUrl: String?,
    @SerializedName("video_id") val videoId: Int?,
    @SerializedName("video_note") val videoNote: String?,
    @SerializedName("video_title") val videoTitle: String?,
    @SerializedName("Video_url") val videoUrl: String?,
    @SerializedName("workflow_status") val workflowStatus: String?,
    @SerializedName("youtube_embeded_code") val youtubeEmbededCode: String?,
    @SerializedName("no_of_season") val noOfSeason: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("no_of_episode") val noOfEpisodes: Int?,
    @SerializedName("trailer_url") val trailerUrl: String?
)
