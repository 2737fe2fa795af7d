/*
 * Holds the "videos" array of a search result as Video items.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.domain.model.Video
import com.google.gson.annotations.SerializedName

data class SearchResult(
    @SerializedName("videos") val videos: List<Video>
)
