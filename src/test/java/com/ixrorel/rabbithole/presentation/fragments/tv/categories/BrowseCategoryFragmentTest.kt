/*
 * Checks on a TV configuration that the Categories menu entry shows BrowseCategoryFragment with at
 * least one section, one of them headed Movies. It also checks that clicking the first card of
 * that section navigates to the video detail destination.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.categories

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T5: the Categories menu entry shows the category sections; a card opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseCategoryFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun categoriesShowTheirSectionsAndACardOpensItsDetail() {
        val activity = TvHost.launchBrowse("01711500002")
        TvHost.openMenu(activity, "Categories")
        val categories = TvHost.current(activity) as BrowseCategoryFragment
        val sections = categories.binding.rvVideoSections
        // Only a non-empty section list is required, so categories can be added or removed freely
        // as long as a Movies section remains.
        assertTrue(sections.adapter!!.itemCount > 0)
        assertTrue(TvHost.headers(sections).contains("Movies"))
        TvHost.clickRow(TvHost.videosOf(sections, "Movies"), 0)
        assertEquals(R.id.browseVideoDetailFragment, TvHost.destination(activity))
    }
}
