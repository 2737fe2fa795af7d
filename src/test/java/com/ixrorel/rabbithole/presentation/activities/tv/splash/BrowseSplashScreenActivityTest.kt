/*
 * Checks, with TvHost's TV qualifiers, where the TV splash leads. The first test starts the mobile
 * SplashScreenActivity, follows it to BrowseSplashScreenActivity and then to ActivateTvActivity.
 * The second pairs the TV, then starts the TV splash directly and expects BrowseMainActivity.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.splash

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T1: the launcher on a TV hands over to the TV splash, which sends a new TV to activation and a paired one to browse. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseSplashScreenActivityTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun launcherOnATvOpensActivationForANewTv() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        AppHost.settle()
        val splash = TvHost.follow(BrowseSplashScreenActivity::class.java)!!
        // The splash text must equal version_format filled with the literal "3.7.8", so this
        // literal has to match the version the splash shows.
        assertEquals(splash.getString(R.string.version_format, "3.7.8"), splash.binding!!.text.text.toString())
        AppHost.settle(1500)
        assertNotNull(TvHost.follow(ActivateTvActivity::class.java))
    }

    @Test
    fun aPairedTvGoesStraightToBrowse() {
        // Launching browse with this number and closing it leaves the TV paired, so the splash
        // below skips activation and opens browse.
        TvHost.close(TvHost.launchBrowse("01711100001"))
        Robolectric.buildActivity(BrowseSplashScreenActivity::class.java).setup()
        AppHost.settle(1500)
        assertNotNull(TvHost.follow(BrowseMainActivity::class.java))
    }
}
