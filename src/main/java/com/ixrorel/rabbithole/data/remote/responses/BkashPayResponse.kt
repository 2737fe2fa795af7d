/*
 * Gson-mapped reply to a bKash payment request, carrying a status, the bKash URL and an optional
 * message.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.google.gson.annotations.SerializedName

data class BkashPayResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("bkashURL")
    val bkashURL: String,
    @SerializedName("message")
    val message: String?,
)
