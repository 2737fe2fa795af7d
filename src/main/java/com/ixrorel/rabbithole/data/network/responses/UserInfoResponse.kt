/*
 * Parses a user info reply, mapping the JSON "favorites" array to the nullable favourites list of
 * domain Favourite items.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.domain.model.Favourite
import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("status") val status: String,
    @SerializedName("favorites") val favourites: List<Favourite>?,
)
