/*
 * Gson-mapped plain acknowledgement with a status and an optional message.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String?
)
