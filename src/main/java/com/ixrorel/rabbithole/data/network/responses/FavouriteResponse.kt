/*
 * Gson maps a status string and an output array, read as a nullable list of Favourite.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.domain.model.Favourite
import com.google.gson.annotations.SerializedName

data class FavouriteResponse(

    @SerializedName("status")
    val status: String,

    @SerializedName("output")
    val favourites: List<Favourite>?,

)
