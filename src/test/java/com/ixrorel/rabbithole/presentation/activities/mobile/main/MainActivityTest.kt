package com.ixrorel.rabbithole.presentation.activities.mobile.main

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start (splash → main shell) and the home feed from the stand-in's catalog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun splashHandsOverToTheMainShell() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        AppHost.settle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun homeShowsSlidesCategoriesAndSections() {
        val activity = AppHost.launchMain()
        val home = AppHost.current(activity) as HomeFragment
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertTrue(home.sliderAdapter!!.count > 0)
        assertTrue(home.distributionAdapter!!.itemCount > 0)
        assertTrue(home.videoSectionAdapter!!.itemCount > 0)
    }
}
