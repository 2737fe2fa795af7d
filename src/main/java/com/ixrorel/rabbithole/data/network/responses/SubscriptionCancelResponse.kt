/*
 * Parses the cancel reply; the JSON "success" boolean is stored in status, beside a message.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.google.gson.annotations.SerializedName

data class SubscriptionCancelResponse(
    @SerializedName("success") val status: Boolean,
    @SerializedName("message") val message: String
)
