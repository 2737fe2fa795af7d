/*
 * Gson-mapped wrapper whose JSON "list" field becomes null when absent.
 */
package com.ixrorel.rabbithole.utilities.responses

import com.google.gson.annotations.SerializedName

data class DataDTO<E>(
    @SerializedName("list")
    val list: ArrayList<E>?
)
