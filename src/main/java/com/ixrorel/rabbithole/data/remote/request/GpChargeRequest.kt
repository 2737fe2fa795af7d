/*
 * Gson request body in which the SerializedName keys let Kotlin names differ from the JSON, so
 * requestId goes out as "requestid" and packageId as "packageid".
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String except deviceInfo, which Gson writes as a nested object.
 */
data class GpChargeRequest(
    @SerializedName("requestid")
    val requestId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("autoRenewStatus")
    val autoRenewStatus: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("packageid")
    val packageId: String,
    @SerializedName("retry")
    val retry: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo
)
