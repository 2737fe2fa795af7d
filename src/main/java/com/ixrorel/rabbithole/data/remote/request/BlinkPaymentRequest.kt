/*
 * Gson request body tying a package and renewal flag to an msisdn and nested device details; here
 * the renewal flag is an Int.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class BlinkPaymentRequest(
    @SerializedName("autoRenewable")
    val autoRenewable: Int,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("packageId")
    val packageId: Long
)
