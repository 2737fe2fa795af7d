@file:JvmName("FavouriteMapperKt")

package com.ixrorel.rabbithole.data.mapper

import com.ixrorel.rabbithole.data.model.FavouriteDto
import com.ixrorel.rabbithole.domain.model.Favourite

/** A missing video id becomes -1. */
fun FavouriteDto.toFavourite(): Favourite = Favourite(videoId ?: -1)

fun toFavouriteIds(favourites: List<Favourite>): List<Int> = favourites.map { it.videoId }

/** The video ids of a favourites result; entries that are not Favourite are skipped. */
fun toFavourites(favourites: List<*>): List<Int> = toFavouriteIds(favourites.filterIsInstance<Favourite>())
