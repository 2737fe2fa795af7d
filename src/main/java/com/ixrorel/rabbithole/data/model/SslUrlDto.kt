/*
 * Holds the gateway page URL that Gson reads from key GatewayPageURL.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class SslUrlDto(
    @SerializedName("GatewayPageURL") val gatewayPageURL: String?
)
