/*
 * Gson-mapped home screen reply. The home data, the flash ad, the message and the country are all
 * nullable, so readers must handle their absence.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.ixrorel.rabbithole.data.model.FlashAdDto
import com.ixrorel.rabbithole.data.model.HomeDataDto
import com.google.gson.annotations.SerializedName

data class HomeDataResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("output")
    val output: HomeDataDto?,
    @SerializedName("flash_ad")
    val flashAd: FlashAdDto?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("app_version")
    val appVersion: Int?
)
