/*
 * Gson-mapped social login reply. It carries the app version, optional user data, a status, and
 * both a token and a refresh token.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.ixrorel.rabbithole.data.model.UserDto
import com.google.gson.annotations.SerializedName

data class SocialLoginResponse(
    @SerializedName("app_version")
    val appVersion: Int,
    @SerializedName("output")
    val output: UserDto?,
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
