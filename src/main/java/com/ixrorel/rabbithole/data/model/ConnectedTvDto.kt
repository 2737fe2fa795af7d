package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Output of auth/verifyTVToken: the account's TVs after the new one joined.
 */
data class ConnectedTvDto(
    @SerializedName("connected_tv") val connectedTv: ConnectedDeviceDto?
)
