/*
 * Gson-mapped reply to a GP subscription charge, with flags for an invalid PIN and for
 * insufficient credit beside the status and an optional message.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.google.gson.annotations.SerializedName

data class GpChargeSubscriptionResponse(
    @SerializedName("invalidpin")
    val invalidPin: Boolean,
    @SerializedName("insufficientCredit")
    val insufficientCredit: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String,
)
