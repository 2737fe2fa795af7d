/*
 * Groups four lists, a country and two counts into one immutable value; only flashAd is nullable,
 * so readers must handle its absence.
 */
package com.ixrorel.rabbithole.domain.model

data class HomeData(
    val menus : List<Menu>,
    val sliders : List<Slider>,
    val categories : List<Category>,
    val sections : List<VideoSection>,
    val flashAd: FlashAd?,
    val country: String,
    val onlineVersion: Int,
    val totalSection: Int
)
