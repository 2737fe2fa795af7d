/*
 * Device details, all Strings, that BkashRequest and BlinkPaymentRequest nest as a JSON object.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The brand property is serialized under the capitalized key Brand.
 */
data class DeviceInfo(
    @SerializedName("Brand")
    val brand: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("clientVersion")
    val clientVersion: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: String
)
