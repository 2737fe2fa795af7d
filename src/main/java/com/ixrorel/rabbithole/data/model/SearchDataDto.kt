/*
 * Carries a search response's video list, which is null when the key is absent.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SearchDataDto(
    @SerializedName("videos")
    val videos: List<VideoDto>?
)
