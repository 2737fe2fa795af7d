/*
 * Wraps a search reply: an integer status and a nullable SearchResult read from "output".
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class SearchResultResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("output")
    val result: SearchResult?
)
