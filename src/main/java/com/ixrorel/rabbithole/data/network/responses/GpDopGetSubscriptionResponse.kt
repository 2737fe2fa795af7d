/*
 * Gson maps a reply whose output object is read as a GpSubscriptionResponse, beside message and
 * status strings.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class GpDopGetSubscriptionResponse(
    @SerializedName("meesage")
    val message: String,
    @SerializedName("output")
    val gpSubscriptionResponse: GpSubscriptionResponse,
    @SerializedName("status")
    val status: String
)
