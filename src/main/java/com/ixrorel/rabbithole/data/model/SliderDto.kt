/*
 * Carries one slider entry that Gson fills from JSON keys named in each SerializedName annotation.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "type" lands in subscriptionType, and absent keys leave nullable properties null.
 */
data class SliderDto(
    @SerializedName("banner_image") val bannerImage: String?,
    @SerializedName("cat_id") val catId: Int?,
    @SerializedName("content_id") val contentId: Int?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("type") val subscriptionType: String?,
    @SerializedName("title") val title: String?
)
