/*
 * Parses a subscription info reply carrying a nullable "output" list of Subscription items, plus
 * plain string fields named subscription and validatedBy beside message and status.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.Subscription
import com.google.gson.annotations.SerializedName

data class SubscriptionInfoResponse(
    @SerializedName("message") val message: String,
    @SerializedName("output") val output: List<Subscription>?,
    @SerializedName("status") val status: String,
    @SerializedName("subscription") val subscription: String,
    @SerializedName("validatedBy") val validatedBy: String
)
