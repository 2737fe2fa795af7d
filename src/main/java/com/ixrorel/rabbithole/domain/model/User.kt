package com.ixrorel.rabbithole.domain.model

/**
 * The logged-in user as the app keeps it. name is the first name, else the username; deviceName
 * is the first connected TV, or "".
 */
data class User(
    val email: String,
    val name: String,
    val gender: String,
    val id: String,
    val lastLogin: String,
    val oauthProvider: String,
    val oauthUid: String,
    val mobile: String,
    val proPic: String,
    val userLevel: String,
    val deviceName: String
)
