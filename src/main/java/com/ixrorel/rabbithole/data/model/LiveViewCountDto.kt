/*
 * Gson reads a status and a count, both kept as nullable strings.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class LiveViewCountDto (
    @SerializedName("status") val status: String?,
    @SerializedName("count") val count: String?
)
