/*
 * Wraps the single redirect URL that Gson parses from a JSON response.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class RobiUrlDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String?
)
