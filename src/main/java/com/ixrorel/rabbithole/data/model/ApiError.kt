/*
 * Carries the status and message Gson reads from an error response.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)
