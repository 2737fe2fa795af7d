/*
 * Gson maps a charge reply holding the invalidpin boolean and message and status strings.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class GpChargeSubscriptionResponse(
    @SerializedName("invalidpin")
    val invalidPin: Boolean,
    @SerializedName("meesage")
    val message: String,
    @SerializedName("status")
    val status: String
)
