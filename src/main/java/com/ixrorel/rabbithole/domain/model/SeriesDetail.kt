/*
 * Read-only holder for one series record: plain strings and ints, plus a list of Cast entries and
 * a list of tags, with no logic or checks.
 */
package com.ixrorel.rabbithole.domain.model

/**
 * All twenty-four properties are non-null and have no defaults, so every constructor call must
 * supply each value. Equality, hashing and copy come from the data class.
 */
data class SeriesDetail(
    val accessControl: String,
    val castingInfo: List<Cast>,
    val catId: Int,
    val contentPosition: Int,
    val contentType: String,
    val country: String,
    val createdAt: String,
    val description: String,
    val duration: String,
    val fileName: String,
    val homeContent: String,
    val id: Int,
    val language: String,
    val name: String,
    val noOfSeason: Int,
    val poster: String,
    val previewUrl: String,
    val rating: Int,
    val releaseDate: String,
    val showInHome: String,
    val status: Int,
    val tags: List<String>,
    val updatedAt: String,
    val verticalImageUrl: String
)
