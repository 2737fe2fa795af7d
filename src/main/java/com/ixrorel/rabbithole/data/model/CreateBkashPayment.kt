/*
 * Carries both URLs from a bKash payment-creation response; either may be null.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class CreateBkashPayment(
    @SerializedName("bkashURL") val bkashUrl: String?,
    @SerializedName("redirectURL") val redirectUrl: String?
)
