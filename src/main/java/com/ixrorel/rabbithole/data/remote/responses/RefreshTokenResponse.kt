/*
 * Gson-mapped reply to a token refresh, giving a status and the returned token string.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String
)
