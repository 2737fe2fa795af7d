/*
 * Gson maps a reply's status string and its output object, parsed as a ChannelDetail, into detail.
 */
package com.ixrorel.rabbithole.data.network.responses

import com.ixrorel.rabbithole.data.model.ChannelDetail
import com.google.gson.annotations.SerializedName

data class ChannelDetailResponse(

    @SerializedName("status")
    val status: String,

    @SerializedName("output")
    val detail: ChannelDetail

)
