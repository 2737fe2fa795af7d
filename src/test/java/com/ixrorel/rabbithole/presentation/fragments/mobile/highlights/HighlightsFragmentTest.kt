/*
 * Tests the highlights screen from the drawer. Its chips and sections list Action and Comedy, the
 * sub-categories of the first home category. A section header opens a see-all list with its own
 * title, action-bar title and paging. A chip narrows the sections before a card opens a movie's
 * detail. The sections helper reads the adapter's current list, so it reflects what was last
 * submitted, not what is laid out.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.highlights

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Category
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P7: highlights from the drawer, and a section's see-all highlights. */
@RunWith(RobolectricTestRunner::class)
class HighlightsFragmentTest {
    @Before
    fun start() = AppHost.start()

    /**
     * The cast throws ClassCastException if the adapter holds any item that is not a VideoSection.
     */
    private fun HighlightsFragment.sections() = categoriesAdapter!!.differ.currentList.map { it as VideoSection }

    @Test
    fun drawerShowsTheHighlightsAndAHeaderOpensItsSeeAllList() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "Highlights")
        val page = AppHost.current(activity) as HighlightsFragment
        assertEquals(R.id.highlightsFragment, activity.navController.currentDestination!!.id)
        // The highlights of the first home category (Movies), a section for each sub-category.
        assertEquals(listOf("Action", "Comedy"), page.highlightsAdapter!!.differ.currentList.map { (it as Category).name })
        assertEquals(listOf("Action", "Comedy"), page.sections().map { it.title })
        assertEquals(listOf("Harbour Lights"), page.sections()[0].videos.map { it.videoTitle })

        // Row 1 is the Comedy section; a tap on its header, not on a card, opens the see-all list.
        BrowsePaths.rows(page.binding.rvVideoSections)[1].findViewById<View>(R.id.tvHeader).performClick()
        AppHost.settle()
        val seeAll = AppHost.current(activity) as SeeAllHighlightsFragment
        assertEquals(R.id.seeAllHighlightsFragment, activity.navController.currentDestination!!.id)
        assertEquals("Comedy", seeAll.binding.tvSeeAllHighlightsTitle.text.toString())
        assertEquals("Comedy", activity.supportActionBar!!.title.toString())
        assertEquals(listOf("Paper Kites"), seeAll.contents.map { (it as Video).videoTitle })
        // The next page (after the one video) is empty: paging ends.
        seeAll.binding.rvSeeAllHighlights.smoothScrollBy(0, 10000)
        AppHost.settle()
        assertEquals(1, seeAll.contents.size)
        assertFalse(seeAll.loadMore)
        BrowsePaths.rows(seeAll.binding.rvSeeAllHighlights)[0].performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(103, BrowsePaths.args(activity).getInt("video_id"))
    }

    @Test
    fun aChipNarrowsTheSectionsAndAVideoOpensItsDetail() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "Highlights")
        val page = AppHost.current(activity) as HighlightsFragment
        BrowsePaths.rows(page.binding.rvCategories)[0].performClick()
        AppHost.settle()
        // Chip 0 selects id "11"; the chip adapter still holds 2 items while the sections narrow
        // to Action.
        assertEquals("11", page.highlightsAdapter!!.selectedItem)
        assertEquals(2, page.highlightsAdapter!!.itemCount)
        assertEquals(listOf("Action"), page.sections().map { it.title })
        // tapCard takes the first card by default and settles with 3000 before the destination is
        // read.
        BrowsePaths.tapCard(BrowsePaths.rows(page.binding.rvVideoSections)[0])
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(101, BrowsePaths.args(activity).getInt("video_id"))
        assertEquals("movie", BrowsePaths.args(activity).getString("type"))
    }
}
