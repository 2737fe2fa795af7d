/*
 * Holds a single token that Gson writes under the JSON key token.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class ActivateTvRequest(
    @SerializedName("token")
    val token: String
)
