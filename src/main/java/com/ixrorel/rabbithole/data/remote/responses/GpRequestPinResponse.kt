/*
 * Gson-mapped reply to a GP PIN request, holding only a message and a status.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.google.gson.annotations.SerializedName

data class GpRequestPinResponse(
	@SerializedName("meesage")
	val message: String,
	@SerializedName("status")
	val status: String
)
