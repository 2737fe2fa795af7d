package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * The TVs logged in to an account: their names and how many there are.
 */
data class ConnectedDeviceDto(
    @SerializedName("names") val names: List<String>?,
    @SerializedName("total") val total: Int?
)
