/*
 * Carries the login reply decoded from JSON: a status string, a token and the User returned with
 * it.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.User
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: User
)
