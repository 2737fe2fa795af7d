package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * One live channel, with the keys of Channel plus its cast, country and tags. Every field is
 * nullable because Gson leaves absent keys null.
 */
data class ChannelDetailDto(
    @SerializedName("access_control") val accessControl: String?,
    @SerializedName("base") val base: String?,
    @SerializedName("cat_id") val catId: Int?,
    @SerializedName("casting_info") val castingInfo: List<CastDto>?,
    @SerializedName("channel_id") val channelId: Int?,
    @SerializedName("content_position") val contentPosition: String?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("counter_url") val counterUrl: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("curl_token_url") val curlTokenUrl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("home_content") val homeContent: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("iphone_base") val iphoneBase: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("playable_url") val playableUrl: String?,
    @SerializedName("player_type") val playerType: String?,
    @SerializedName("poster") val poster: String?,
    @SerializedName("primary_source") val primarySource: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("secondery_source") val seconderySource: String?,
    @SerializedName("slider_status") val sliderStatus: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("type_id") val typeId: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("tags") val tags: List<String>?
)
