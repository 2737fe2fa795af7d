/*
 * Sealed set of navigation targets, each pairing a destination resource id with an argument bundle
 * and navigation options, so callers can navigate from a single value.
 */
package com.ixrorel.rabbithole.util

import androidx.navigation.NavOptions

import android.os.Bundle

import com.ixrorel.rabbithole.R

/**
 * By default args is an empty Bundle, and navigation pops back to homeBrowseFragment without
 * removing it, so a new screen opens directly above home.
 */
sealed class NavDestinations(val resId:Int, val args: Bundle = Bundle(),val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(false).setPopUpTo(R.id.homeBrowseFragment, false).build()) {
    data class PlaybackVideoDestination(val arguments: Bundle):NavDestinations(R.id.playbackVideoFragment,arguments)
    data class VideoDetailDestination(val arguments: Bundle):NavDestinations(R.id.browseVideoDetailFragment,arguments)
    data class ChannelDetailDestination(val arguments: Bundle):NavDestinations(R.id.browseChannelDetailFragment,arguments)
    /**
     * Takes no arguments and uses the default options, so logging in also trims the back stack to
     * home.
     */
    object LoginDestination:NavDestinations(R.id.tvLoginFragment)
    // The subscription notice opens over the screen that asks for it, which stays beneath it.
    object SubscribeDestination:NavDestinations(R.id.subscribeDialog, navOptions = NavOptions.Builder().build())

}
