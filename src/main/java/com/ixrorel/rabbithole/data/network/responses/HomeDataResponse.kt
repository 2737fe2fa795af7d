/*
 * Wraps a status string and the "output" payload, kept as an untyped JSONObject.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class HomeDataResponse(
    @SerializedName("status") val status: String,
    @SerializedName("output") val mainObject: JSONObject
)
