/*
 * Generic Gson-mapped envelope. The "output" payload binds to dto of type E, alongside a status,
 * an optional message, an optional country and an optional flash ad.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.ixrorel.rabbithole.data.model.FlashAdDto
import com.google.gson.annotations.SerializedName

data class ResponseDTO<E>(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("output")
    val dto: E,
    @SerializedName("country")
    val country: String?,
    @SerializedName("flash_ad")
    val flashDto: FlashAdDto?
)
