/*
 * Gson request body pairing a package and renewal flag with nested device details.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The key device_type is snake case, unlike the other keys.
 */
data class BkashRequest(
    @SerializedName("packageId")
    val packageId: String,
    @SerializedName("autoRenewable")
    val autoRenewable: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo,
    @SerializedName("device_type")
    val deviceType: Int
)
