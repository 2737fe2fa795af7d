/*
 * Gson model holding one nullable subscription request id string.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class BlinkDto(
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String?,
)
