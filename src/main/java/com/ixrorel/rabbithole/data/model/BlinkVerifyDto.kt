/*
 * Gson model of two nullable flags; the JSON key for invalidPin is lowercase "invalidpin".
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class BlinkVerifyDto(
    @SerializedName("invalidpin")
    val invalidPin: Boolean?,
    @SerializedName("pendingPayment")
    val pendingPayment: Boolean?,
)
