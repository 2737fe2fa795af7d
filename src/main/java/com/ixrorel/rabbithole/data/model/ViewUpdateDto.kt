/*
 * Gson-mapped reply to a view update, with insertId read into id.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class ViewUpdateDto(
    @SerializedName("insertId")
    val id: Long?,
    @SerializedName("message")
    val message: String?,
)
