/*
 * Holds one user record as Gson reads it from JSON: each property takes the value under the key
 * named in its SerializedName annotation, so a Kotlin name can differ from its key, as
 * connected_tv fills connectedDevice.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; all but
 * connectedDevice, ids and flags included, are kept as strings.
 */
data class UserDto(
    @SerializedName("address")
    val address: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("gener_1")
    val gender1: String?,
    @SerializedName("gener_2")
    val gender2: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("last_login")
    val lastLogin: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("oauth_provider")
    val oauthProvider: String?,
    @SerializedName("oauth_uid")
    val oauthUid: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("pro_pic")
    val proPic: String?,
    @SerializedName("user_level")
    val userLevel: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("verification_code")
    val verificationCode: String?,
    @SerializedName("verified_status")
    val verifiedStatus: String?,
    @SerializedName("connected_tv")
    val connectedDevice: ConnectedDeviceDto?
)
