/*
 * Gson model pairing category and section lists; singular JSON keys map to plural properties.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class CategoryDataDto(
    @SerializedName("category")
    val categories: List<CategoryDto>?,
    @SerializedName("section")
    val sections: List<VideoSectionDto>?,
)
