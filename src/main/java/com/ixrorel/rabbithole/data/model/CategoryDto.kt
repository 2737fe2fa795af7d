/*
 * Gson model of one category's id, image and name, each a nullable string.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id") val id: String?, @SerializedName("image") val image: String?, @SerializedName("name") val name: String?,
)
