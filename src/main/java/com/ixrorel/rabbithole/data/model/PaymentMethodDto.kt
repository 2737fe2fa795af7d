/*
 * Holds one payment-method entry that Gson parses from JSON.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * imageUrlDark is read from the plain key image_url and imageUrlLight from image_url_light. active
 * arrives as a string, not a boolean.
 */
data class PaymentMethodDto(
    @SerializedName("active")
    val active: String?,
    @SerializedName("device_type")
    val deviceType: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url_light")
    val imageUrlLight: String?,
    @SerializedName("image_url")
    val imageUrlDark: String?,
    @SerializedName("method_name")
    val methodName: String?,
    @SerializedName("method_type")
    val methodType: Int?
)
