/*
 * Holds the four required strings sent to verify a TV token, each bound to its JSON key by
 * @SerializedName.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class VerifyTvTokenRequest(
    @SerializedName("email") val email: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("oauth_provider") val oauthProvider: String,
    @SerializedName("token") val token: String
)
