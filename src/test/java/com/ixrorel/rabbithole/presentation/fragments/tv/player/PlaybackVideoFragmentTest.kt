/*
 * Checks on a TV configuration that watch now opens PlaybackVideoFragment for a subscriber, and
 * that the player's resolver adds a cookie beginning CloudFront-Policy= to requests for the stream
 * URL. The watch helper clicks watch now, asserts the playback destination, and polls the resolver
 * with a DataSpec for the video_url argument until a non-empty cookie header comes back. It also
 * asserts that the window has FLAG_SECURE. One test plays the first Action title from the home
 * rows and polls again after leaving and returning. The other plays a channel reached through its
 * channel detail.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.player

import android.net.Uri
import android.view.WindowManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.home.BrowseHomeFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T11: a subscriber's watch now plays the stream in the leanback player with the stream cookie. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class PlaybackVideoFragmentTest {
    @Before
    fun start() = TvHost.start()

    /** Watch now on the detail shown; the player it opens, once its stream cookie has come. */
    private fun watch(activity: BrowseMainActivity, detail: BrowseVideoDetailFragment): Pair<PlaybackVideoFragment, String> {
        detail.binding.btnWatchNow.performClick()
        AppHost.settle()
        assertEquals(R.id.playbackVideoFragment, TvHost.destination(activity))
        val player = TvHost.current(activity) as PlaybackVideoFragment
        val url = player.requireArguments().getString("video_url")!!
        var cookie = ""
        // Each poll resolves a fresh DataSpec, so the cookie is read as the resolver holds it at
        // that moment; an empty header keeps the wait going.
        TvHost.waitFor { cookie = player.resolver!!.resolveDataSpec(DataSpec(Uri.parse(url))).httpRequestHeaders["cookie"]!!; cookie.isNotEmpty() }
        // FLAG_SECURE is tested with a bitwise and, because the window may carry other flags too.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        return player to cookie
    }

    @Test
    fun aFreeTitleFromTheHomeRowsPlaysWithTheStreamCookie() {
        val activity = TvHost.launchBrowse("01711800001", plan = true)
        val rows = (TvHost.current(activity) as BrowseHomeFragment).binding.rvHomeItem
        TvHost.clickRow(TvHost.videosOf(rows, "Action"), 0)
        val (player, cookie) = watch(activity, TvHost.current(activity) as BrowseVideoDetailFragment)
        // Only the end of the URL is compared, so the host part may vary.
        assertTrue(player.requireArguments().getString("video_url")!!.endsWith("media/vod/101/index.m3u8"))
        assertTrue(cookie.startsWith("CloudFront-Policy="))

        // Leaving the app and coming back sets the stream up again, with a new cookie request.
        TvHost.leaveAndReturn(activity)
        val url = Uri.parse(player.requireArguments().getString("video_url")!!)
        var again = ""
        // Unlike the helper, this poll uses safe calls and orEmpty. A null resolver while the
        // stream is set up again, or a missing cookie header, yields an empty string and simply
        // keeps the wait going.
        TvHost.waitFor { again = player.resolver?.resolveDataSpec(DataSpec(url))?.httpRequestHeaders?.get("cookie").orEmpty(); again.isNotEmpty() }
        assertTrue(again.startsWith("CloudFront-Policy="))
    }

    @Test
    fun aChannelPlaysByItsChannelToken() {
        val activity = TvHost.launchBrowse("01711800002", plan = true)
        TvHost.openMenu(activity, "Sports Live 1")
        (TvHost.current(activity) as BrowseChannelDetailFragment).binding.btnWatchNow.performClick()
        AppHost.settle()
        // A channel's watch now first lands on the video detail, and that detail's own watch now
        // then opens the player.
        val (player, cookie) = watch(activity, TvHost.current(activity) as BrowseVideoDetailFragment)
        assertEquals("channel", player.requireArguments().getString("video_type"))
        assertTrue(player.requireArguments().getString("video_url")!!.endsWith("media/live/sportslive1/index.m3u8"))
        assertTrue(cookie.startsWith("CloudFront-Policy="))
    }
}
