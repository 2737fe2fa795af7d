/*
 * Carries a see-all listing's videos, shaped exactly like SearchDataDto.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SeeAllDto(
    @SerializedName("videos")
    val videos: List<VideoDto>?
)
