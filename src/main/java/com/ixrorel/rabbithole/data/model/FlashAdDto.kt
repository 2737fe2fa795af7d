/*
 * Holds a flash ad as read from JSON, decoding ad_type straight into the domain FlashAd.Type.
 */
package com.ixrorel.rabbithole.data.model

import com.ixrorel.rabbithole.domain.model.FlashAd
import com.google.gson.annotations.SerializedName

/**
 * distributions and platforms arrive as single strings rather than lists, so any splitting is left
 * to the reader.
 */
data class FlashAdDto(
    @SerializedName("ad_type") val adType: FlashAd.Type?,
    @SerializedName("distributions") val distributions: String?,
    @SerializedName("external_url") val externalUrl: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("media_url_large_screen") val mediaUrlLargeScreen: String?,
    @SerializedName("media_url_small_screen") val mediaUrlSmallScreen: String?,
    @SerializedName("platforms") val platforms: String?,
    @SerializedName("status") val status: String?
)
