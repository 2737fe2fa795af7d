/*
 * Gson target for the social sign-in reply, holding a session token and an integer app version.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.User
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "output" is bound to user, not to a field named output.
 */
data class SocialLoginResponse(
    @SerializedName("status") val status: String = "",
    @SerializedName("token") val token: String,
    @SerializedName("app_version") val appVersion : Int,
    @SerializedName("output") val user: User
)
