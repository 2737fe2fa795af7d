/*
 * Parses a plan info reply whose single "output" object becomes a nullable SubscriptionInfoDto
 * beside the status string.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.SubscriptionInfoDto
import com.google.gson.annotations.SerializedName

data class SubscriptionPlanInfoResponse(
    @SerializedName("status") val status: String,
    @SerializedName("output") val output: SubscriptionInfoDto?
)
