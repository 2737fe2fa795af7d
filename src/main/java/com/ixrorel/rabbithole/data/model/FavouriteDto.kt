/*
 * Wraps one favourite's video id from JSON; null when absent.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class FavouriteDto(
    @SerializedName("video_id") val videoId: Int?
)
