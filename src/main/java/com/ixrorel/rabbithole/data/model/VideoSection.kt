/*
 * Pairs a section title with its videos; both mappers build these, and Gson can also read them
 * from JSON.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName
import com.ixrorel.rabbithole.domain.model.Video

data class VideoSection(
    @SerializedName("title") val title: String,
    @SerializedName("videos") val videos: List<Video>
)
