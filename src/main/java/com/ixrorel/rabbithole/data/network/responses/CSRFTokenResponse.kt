/*
 * Gson fills this from a JSON reply with output and status strings and an optional country.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class CSRFTokenResponse(
    @SerializedName("output")
    val output: String,
    @SerializedName("country")
    val country: String?,
    @SerializedName("status")
    val status: String
)
