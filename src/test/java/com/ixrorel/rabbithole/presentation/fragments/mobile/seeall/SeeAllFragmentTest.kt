package com.ixrorel.rabbithole.presentation.fragments.mobile.seeall

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P6: see all, from a drawer menu of type "category" and from the home section headers. */
@RunWith(RobolectricTestRunner::class)
class SeeAllFragmentTest {
    @Before
    fun start() = AppHost.start()

    private fun SeeAllFragment.titles() = items.map { (it as Video).videoTitle }

    @Test
    fun drawerCategoryMenuListsItsVideosAndATapOpensTheDetail() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "Action Movies")
        val page = AppHost.current(activity) as SeeAllFragment
        assertEquals(R.id.seeAllFragment, activity.navController.currentDestination!!.id)
        assertEquals("Action Movies", page.binding.tvSeeAllTitle.text.toString())
        assertEquals("Action Movies", activity.supportActionBar!!.title.toString())
        assertEquals(listOf("Harbour Lights", "Last Train North"), page.titles())
        BrowsePaths.rows(page.binding.rvSeeAll)[1].performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(102, BrowsePaths.args(activity).getInt("video_id"))
        assertEquals("video", BrowsePaths.args(activity).getString("type"))
    }

    @Test
    fun pagingAsksForTheNextPageAtTheEndAndStopsAtAnEmptyOne() {
        val activity = AppHost.launchMain()
        BrowsePaths.homeSection(activity, "Recent").findViewById<View>(R.id.tvHeader).performClick()
        AppHost.settle()
        val page = AppHost.current(activity) as SeeAllFragment
        // "Recent" is the server's recent list: every standalone video, newest first, one page.
        assertEquals(12, page.items.size)
        assertEquals("Derby Day: Highlights", page.titles().first())
        // The user swipes to the end of the grid.
        page.binding.rvSeeAll.smoothScrollBy(0, 10000)
        AppHost.settle()
        // The page after the last item is empty: the list keeps its items and asks no more.
        assertEquals(12, page.offset)
        assertEquals(12, page.items.size)
        assertFalse(page.loadingMore)
    }

    @Test
    fun aSeriesSectionListsItsSeriesAndPaidTitlesCarryTheBadge() {
        val activity = AppHost.launchMain()
        BrowsePaths.homeSection(activity, "Series").findViewById<View>(R.id.tvHeader).performClick()
        AppHost.settle()
        val page = AppHost.current(activity) as SeeAllFragment
        assertEquals("series", BrowsePaths.args(activity).getString("type"))
        assertEquals(listOf("The River House", "Night Shift"), page.titles())
        // A guest has no subscription: every paid card shows the premium badge.
        BrowsePaths.rows(page.binding.rvSeeAll).forEach {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.ivBadge).visibility)
        }
        BrowsePaths.rows(page.binding.rvSeeAll)[0].performClick()
        AppHost.settle()
        assertEquals(201, BrowsePaths.args(activity).getInt("video_id"))
        assertEquals("series", BrowsePaths.args(activity).getString("type"))
    }
}
