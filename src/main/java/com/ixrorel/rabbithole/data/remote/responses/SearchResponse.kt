/*
 * Gson-mapped search reply. searchDto reads the "output" key and is null when that key is missing.
 */
package com.ixrorel.rabbithole.data.remote.responses

import com.ixrorel.rabbithole.data.model.SearchDataDto
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("status")
	val status: String,
    @SerializedName("output")
	val searchDto: SearchDataDto?
)
