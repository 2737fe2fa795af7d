/*
 * Shared reply shape for calls that return only a status string and an optional message.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String?,
)
