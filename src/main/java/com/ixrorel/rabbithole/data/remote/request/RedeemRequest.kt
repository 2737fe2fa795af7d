/*
 * Gson request body that pairs a token with device details.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * deviceType is an Int sent under the snake_case key device_type.
 */
data class RedeemRequest(
  @SerializedName("token") val token: String,
  @SerializedName("device_type") val deviceType: Int,
  @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
