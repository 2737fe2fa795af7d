/*
 * Gson request body carrying an otp and a subscriptionRequestId as two JSON strings.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class BlinkPaymentVerifyRequest(
    @SerializedName("otp")
    val otp: String,
    @SerializedName("subscriptionRequestId")
    val subscriptionRequestId: String
)
