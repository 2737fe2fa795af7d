/*
 * Gson binds only the GatewayPageURL key, which stays null when the response omits it.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class NagadDto (
    @SerializedName("GatewayPageURL") val gatewayPageURL: String?
)
