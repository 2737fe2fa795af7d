/*
 * Holds one payment method record read by Gson. Each SerializedName annotation maps a snake_case
 * JSON key to its property, and active stays a String rather than a Boolean.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("country")
    val country: String,
    @SerializedName("method_name")
    val methodName: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("method_type")
    val methodType: Int,
    @SerializedName("active")
    val active: String,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("id")
    val id: Int
)
