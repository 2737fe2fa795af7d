/*
 * Models a single Google Play purchase record as a Gson request body; UserSubscriptionRequest
 * carries it under the g_pay_data key.
 */
package com.ixrorel.rabbithole.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, and no field is nullable or has a default, so all nine
 * must be given.
 */
data class GooglePayment(
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("autoRenewing")
    val autoRenewing: Boolean,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchaseState")
    val purchaseState: Int,
    @SerializedName("purchaseTime")
    val purchaseTime: Long,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("quantity")
    val quantity: Int,
)
