/*
 * Holds one menu entry that Gson reads: an integer content_id plus nullable image_url, name and
 * type strings.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class MenuDto(
    @SerializedName("content_id") val contentId: Int?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
