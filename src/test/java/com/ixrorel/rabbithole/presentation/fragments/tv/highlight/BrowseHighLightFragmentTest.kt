/*
 * Checks on a TV configuration that the Highlights menu entry shows BrowseHighLightFragment with
 * at least one section. It also checks that the first card of the first section opens the video
 * detail with type video. Sections are nested lists: each section row carries its own rvVideos
 * list, which the test finds by id.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.highlight

import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T6: the Highlights menu entry shows the highlight sections; a highlight opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseHighLightFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun highlightsShowTheirSectionsAndOneOpensItsDetail() {
        val activity = TvHost.launchBrowse("01711500003")
        TvHost.openMenu(activity, "Highlights")
        val highlights = TvHost.current(activity) as BrowseHighLightFragment
        val sections = highlights.binding.rvVideoSections
        assertTrue(sections.adapter!!.itemCount > 0)
        // The click goes to the inner rvVideos list of section 0, not to the section row itself.
        TvHost.clickRow(TvHost.row(sections, 0).findViewById<RecyclerView>(R.id.rvVideos), 0)
        assertEquals(R.id.browseVideoDetailFragment, TvHost.destination(activity))
        assertEquals("video", (TvHost.current(activity) as BrowseVideoDetailFragment).videoType)
    }
}
