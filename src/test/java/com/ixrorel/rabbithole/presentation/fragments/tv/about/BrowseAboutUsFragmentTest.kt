/*
 * Checks on a TV configuration that the About Us menu entry makes BrowseAboutUsFragment current.
 * Its texts must be exactly the about-us title followed by the TV about text, so any extra,
 * missing or reordered text that AppHost.texts reports fails the check.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.about

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T14: the About Us menu entry shows the about page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseAboutUsFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun aboutUsEntryShowsTheAboutPage() {
        val activity = TvHost.launchBrowse("01712100001")
        TvHost.openMenu(activity, "About Us")
        val about = TvHost.current(activity) as BrowseAboutUsFragment
        assertEquals(listOf(activity.getString(R.string.title_about_us), activity.getString(R.string.about_us_tv)),
            AppHost.texts(about.requireView()))
    }
}
