/*
 * Read-only slider entry; equality, hashing and copy come from the data class.
 */
package com.ixrorel.rabbithole.domain.model

data class Slider(
    val bannerImage: String,
    val catId: Int,
    val contentId: Int,
    val contentType: String,
    val subscriptionType: String,
    val title: String
)
