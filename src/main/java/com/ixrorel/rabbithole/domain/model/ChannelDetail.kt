/*
 * Holds every attribute of one channel as an immutable value, with times, URLs and statuses kept
 * as raw strings and not parsed into richer types.
 */
package com.ixrorel.rabbithole.domain.model

/**
 * As a data class, two instances are equal only when all fields match; title, description and tags
 * are overridden from Detail.
 */
data class ChannelDetail(
    val accessControl: String,
    val base: String,
    val catId: Int,
    val castingInfo: List<Cast>,
    val channelId: Int,
    val contentPosition: String,
    val contentType: String,
    val counterUrl: String,
    val country: String,
    val createdAt: String,
    val curlTokenUrl: String,
    override val description: String,
    val endTime: String,
    val homeContent: String,
    val identifier: String,
    val iphoneBase: String,
    val logo: String,
    override val title: String,
    val playableUrl: String,
    val playerType: String,
    val poster: String,
    val primarySource: String,
    val rating: Int,
    val seconderySource: String,
    val sliderStatus: String,
    val startTime: String,
    val status: String,
    override val tags: List<String>,
    val time: String,
    val type: String,
    val typeId: Int,
    val updatedAt: String
) : Detail
