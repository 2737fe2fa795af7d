/*
 * Gson request body whose only content is the nested deviceInfo object.
 */
package com.ixrorel.rabbithole.data.remote.request

import com.google.gson.annotations.SerializedName

data class TvTokenRequest(
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
