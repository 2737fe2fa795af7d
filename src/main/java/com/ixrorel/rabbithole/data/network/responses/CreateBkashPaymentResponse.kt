/*
 * Gson maps a payment reply whose boolean success key fills status, while message and the data
 * object may both be null.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.CreateBkashPayment
import com.google.gson.annotations.SerializedName

data class CreateBkashPaymentResponse(

    @SerializedName("success")
    val status: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val createBkashPayment: CreateBkashPayment?

)
