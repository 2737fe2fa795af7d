/*
 * Holds an ad record with a Long id and separate media links for large and small screens.
 */
package com.ixrorel.rabbithole.domain.model

data class FlashAd(
    val adType: Type,
    val distributions: List<String>,
    val externalUrl: String,
    val id: Long,
    val mediaUrlLargeScreen: String,
    val mediaUrlSmallScreen: String,
    val platforms: List<String>,
    val status: String,
) {
    /**
     * Only two ad kinds exist: Unknown and Splash.
     */
    enum class Type {
        Unknown,
        Splash
    }
}
