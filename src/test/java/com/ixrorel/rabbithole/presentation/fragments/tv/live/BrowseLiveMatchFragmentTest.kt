/*
 * Checks on a TV configuration that the Live TV menu entry shows BrowseLiveMatchFragment with
 * three channels and no empty view. It also checks that choosing the second row, index 1, opens
 * the channel detail for channel id 2.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.live

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T7: the Live TV menu entry lists the channels; one opens its channel detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseLiveMatchFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun liveListsTheChannelsAndOneOpensItsDetail() {
        val activity = TvHost.launchBrowse("01711500004")
        TvHost.openMenu(activity, "Live TV")
        val live = TvHost.current(activity) as BrowseLiveMatchFragment
        // isShown is false when the view itself or any ancestor is not visible, so this passes
        // whether the empty view is gone or sits under a hidden parent.
        assertFalse(live.binding.llEmptyView.isShown)
        assertEquals(3, live.binding.rvLiveMatch.adapter!!.itemCount)
        TvHost.clickRow(live.binding.rvLiveMatch, 1)
        assertEquals(R.id.browseChannelDetailFragment, TvHost.destination(activity))
        assertEquals(2, (TvHost.current(activity) as BrowseChannelDetailFragment).channelId)
    }
}
