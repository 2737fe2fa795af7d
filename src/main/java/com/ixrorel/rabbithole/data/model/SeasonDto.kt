/*
 * Describes a season by id, name and episode count, read from no_of_episode.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SeasonDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("no_of_episode")
    val noOfEpisode: Int?
)
