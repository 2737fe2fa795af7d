package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * One series in a list (home sections, categories, distribution). Every field is nullable
 * because Gson leaves absent keys null.
 */
data class SeriesDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("poster_image_1") val poster1: String?,
    @SerializedName("poster_image_2") val poster2: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("no_of_season") val noOfSeason: Int?,
    @SerializedName("cat_id") val categoryId: Int?
)
