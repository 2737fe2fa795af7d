/*
 * Checks on a TV configuration the video detail opened from a home row. For a series it shows
 * seasons and episodes in place of a watch now button. For a video, watch now checks login first
 * and subscription second. A logged-out click starts no activity and stays on the detail. A
 * logged-in click without a plan starts the subscription dialog for a result, still without
 * leaving the detail.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video

import android.view.View
import androidx.core.view.children
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.fragments.tv.home.BrowseHomeFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T10: a series from the home rows shows its seasons and episodes; watch now needs a login, then a plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseVideoDetailFragmentTest {
    @Before
    fun start() = TvHost.start()

    /** The home row of this header; a click on its first card. */
    private fun openFirstOf(activity: BrowseMainActivity, header: String): BrowseVideoDetailFragment {
        // The cast fails unless the browse home is still the current fragment, so openFirstOf must
        // run before any other navigation.
        val rows = (TvHost.current(activity) as BrowseHomeFragment).binding.rvHomeItem
        TvHost.clickRow(TvHost.videosOf(rows, header), 0)
        return TvHost.current(activity) as BrowseVideoDetailFragment
    }

    @Test
    fun seriesShowsItsSeasonsAndEpisodes() {
        val activity = TvHost.launchBrowse("01711700001")
        val detail = openFirstOf(activity, "Series")
        assertEquals("series", detail.videoType)
        assertEquals("The River House", detail.binding.tvTitle.text.toString())
        assertEquals(View.GONE, detail.binding.btnWatchNow.visibility)
        assertEquals(listOf("Season 1", "Season 2"), detail.binding.llSeasons.children.map { AppHost.texts(it).single() }.toList())
        // Before any season is clicked, the adapter already holds three episodes.
        assertEquals(3, detail.episodesAdapter!!.itemCount)

        // After the second season is clicked, only a non-empty episode list is required, not a
        // fixed count.
        detail.binding.llSeasons.getChildAt(1).performClick()
        AppHost.settle()
        assertTrue(detail.episodesAdapter!!.itemCount > 0)
        TvHost.clickRow(detail.binding.rvEpisodes, 0)
        // The episode click updates the same fragment instance in place, to id 3004 and the
        // episode's title, rather than showing a new detail.
        assertEquals(3004, detail.videoId)
        assertEquals("New Tenants", detail.binding.tvTitle.text.toString())
    }

    @Test
    fun watchNowNeedsALoginThenAPlan() {
        val activity = TvHost.launchBrowse("01711700002")
        val detail = openFirstOf(activity, "Action")
        // Login state is cleared after the detail has opened, so only the watch now handling sees
        // the user as logged out.
        AppHost.userFactory.saveLoginState(false)
        detail.binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertEquals(R.id.browseVideoDetailFragment, TvHost.destination(activity))

        AppHost.userFactory.saveLoginState(true)
        detail.binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        assertEquals(activity.getString(R.string.subscription),
            shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("arg_title"))
        assertEquals(R.id.browseVideoDetailFragment, TvHost.destination(activity))
    }
}
