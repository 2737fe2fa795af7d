/*
 * Gson-read token response, binding JSON key ttl to timeToLeave.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class TvTokenDto(
    @SerializedName("token") val token: String?,
    @SerializedName("ttl") val timeToLeave: Long?
)
