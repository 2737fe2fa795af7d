/*
 * Holds one user record as Gson reads it, with each property bound by @SerializedName to its
 * snake_case JSON key, so first_name lands in name.
 */
package com.ixrorel.rabbithole.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so an absent key leaves null despite the non-null String types.
 */
data class User(
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val name: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("id") val id: String,
    @SerializedName("last_login") val lastLogin: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("oauth_provider") val oAuthProvider: String,
    @SerializedName("oauth_uid") val oAuthUid: String,
    @SerializedName("password") val password: String,
    @SerializedName("pro_pic") val proPic: String,
    @SerializedName("user_level") val userLevel: String,
    @SerializedName("verification_code") val verificationCode: String,
    @SerializedName("verified_status") val verifiedStatus: String
)
