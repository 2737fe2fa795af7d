/*
 * Parses the package listing reply, binding the JSON "output" array to packages, which stays null
 * when that key is absent or null.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.SubscriptionPackage
import com.google.gson.annotations.SerializedName

data class SubscriptionPackageResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("output") val packages: List<SubscriptionPackage>?
)
