/*
 * Gson request body whose five keys also appear in the charge body.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * phoneNumber is sent under "msisdn", and autoRenewStatus is an Int here, so it goes out as a JSON
 * number.
 */
data class GpPinRequest(
    @SerializedName("requestid")
    val requestId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("msisdn")
    val phoneNumber: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: Int
)
