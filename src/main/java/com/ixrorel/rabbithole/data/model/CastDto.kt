/*
 * Gson model with nullable serial, title and value strings for one entry.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

data class CastDto(@SerializedName("serial") val serial: String?,@SerializedName("title") val title: String?,@SerializedName("value") val value: String?)
