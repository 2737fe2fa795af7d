/*
 * Gson fills four nullable lists of DTOs and a totalSection count. The singular JSON keys slider,
 * category and section map to plural property names.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class HomeDataDto(
    @SerializedName("menu") val menu: List<MenuDto>?,
    @SerializedName("slider") val sliders: List<SliderDto>?,
    @SerializedName("category") val categories: List<CategoryDto>?,
    @SerializedName("section") val sections: List<VideoSectionDto>?,
    @SerializedName("totalSection") val totalSection: Int?
)
