/*
 * Parses a subscription history reply whose "output" array becomes subscriptions, a nullable list
 * that callers must check before use.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.SubscriptionHistory
import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryResponse(
    @SerializedName("status") val status: String,
    @SerializedName("output") val subscriptions: List<SubscriptionHistory>?,
    @SerializedName("message") val message: String
)
