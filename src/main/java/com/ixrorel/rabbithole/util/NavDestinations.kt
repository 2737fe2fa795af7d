package com.ixrorel.rabbithole.util

import bundles.BundleUtils

import navigation.NavigationOptions

import android.os.Bundle

import com.ixrorel.rabbithole.R

/**
 * Every destination shares these default navigation options; subclasses supply only a fragment id
 * and its arguments.
 */
sealed class NavDestinations(val resId:Int, val args: Bundle = BundleUtils.emptyBundle(),val navOptions: NavigationOptions = NavigationOptions(false, false, R.id.homeBrowseFragment, false, false, -1, -1, -1, -1)) {
    data class PlaybackVideoDestination(val arguments: Bundle):NavDestinations(R.id.playbackVideoFragment,arguments)
    data class VideoDetailDestination(val arguments: Bundle):NavDestinations(R.id.browseVideoDetailFragment,arguments)
    data class ChannelDetailDestination(val arguments: Bundle):NavDestinations(R.id.browseChannelDetailFragment,arguments)

}
