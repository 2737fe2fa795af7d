/*
 * Opens About Us from the drawer and checks that navigation lands on aboutUsFragment, showing just
 * the about_us_text_browse string.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.about

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P33: about us, from the drawer. */
@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun drawerShowsTheAboutPage() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "About Us")
        val page = AppHost.current(activity)
        assertEquals(R.id.aboutUsFragment, activity.navController.currentDestination!!.id)
        // The whole text list is compared, so any other visible text on the page fails this
        // assertion.
        assertEquals(listOf(page.getString(R.string.about_us_text_browse)), AppHost.texts(page.requireView()))
    }
}
