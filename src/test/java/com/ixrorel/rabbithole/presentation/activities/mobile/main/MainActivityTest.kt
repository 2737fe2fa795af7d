/*
 * Robolectric tests drive the phone app's start and main shell through AppHost, which runs in
 * @Before ahead of every test. Each test builds activities with Robolectric controllers, calls
 * AppHost.settle so pending work and navigation land, and then checks three things: which activity
 * was started, the nav controller's destination and back-stack arguments, or the home fragment's
 * adapters. Some tests change shared state first, such as the UI mode, sign-in or the backend's
 * version. The version test puts its value back in a finally block.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.main

import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.domain.model.Menu
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity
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

/** The start (splash → main shell), the shell's drawer, deep links and session expiry, and the home feed. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * AppHost.start runs before each test, so every test builds its own activities from that same
     * starting point.
     */
    @Before
    fun start() = AppHost.start()

    @Test
    fun splashHandsOverToTheMainShell() {
        // Left before its wait is over, the splash opens nothing.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().stop().destroy()
        // The splash is torn down here before anything settles, so whatever it had queued must not
        // start the main screen.
        AppHost.settle()
        // nextStartedActivity removes the intent it returns from the shadow application's queue,
        // so a null here means nothing was started at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // This second splash is left running, so its wait can finish during the settle below.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        AppHost.settle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The handover intent names its target class, so the component can be read directly.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun homeShowsSlidesCategoriesAndSections() {
        val activity = AppHost.launchMain()
        val home = AppHost.current(activity) as HomeFragment
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        // The slider's adapter reports its size through count, while the other two use
        // RecyclerView's itemCount.
        assertTrue(home.sliderAdapter!!.count > 0)
        assertTrue(home.distributionAdapter!!.itemCount > 0)
        assertTrue(home.videoSectionAdapter!!.itemCount > 0)
    }

    @Test
    fun onATvTheSplashHandsOverToTheTvSplash() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's UiModeManager is set to television through its shadow. No settle follows
        // setup, so the TV handover has to be started during setup itself.
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowseSplashScreenActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun drawerListsTheServersMenusAndOpensTheTappedPage() {
        val activity = AppHost.launchMain()
        // The drawer's entries are read from its AsyncListDiffer's current list, in the order the
        // adapter holds them.
        val menus = activity.navMenuAdapter!!.differ.currentList
        assertEquals(listOf("Home", "Categories", "Live TV", "Highlights", "Action Movies", "Sports Live 1", "About Us"),
            menus.map { (it as Menu).name })
        val list = activity.binding!!.navContent.rvNavMenu
        // Measuring and laying out the list makes it create its row views; without this step
        // findViewByPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 600, 2000)
        (list.layoutManager as LinearLayoutManager).findViewByPosition(2)!!.performClick()
        AppHost.settle(1000)
        assertEquals(R.id.liveMatchFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Each call launches a fresh MainActivity with a VIEW intent for the path. It returns the
        // destination id paired with the current back-stack entry's arguments.
        fun open(path: String) = AppHost.launchMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example$path")))
            .navController.let { it.currentDestination!!.id to it.currentBackStackEntry!!.arguments }
        // For example, "/series-detail/5/a-series" opens detailFragment with type "series" and
        // video_id 5; the trailing slug is not checked.
        open("/series-detail/5/a-series").let { (id, args) ->
            assertEquals(R.id.detailFragment, id); assertEquals("series", args!!.getString("type")); assertEquals(5, args.getInt("video_id")) }
        open("/channel/2/sports-live-1").let { (id, args) ->
            assertEquals(R.id.channelDetailFragment, id); assertEquals(2, args!!.getInt("channel_id")) }
        open("/video/7/video").let { (id, args) ->
            assertEquals(R.id.detailFragment, id); assertEquals("video", args!!.getString("type")) }
        // A final segment that begins like the redeem path still opens the video detail, with id 7
        // taken from the second segment.
        open("/video/7/the-redeemer").let { (id, args) -> assertEquals(R.id.detailFragment, id); assertEquals(7, args!!.getInt("video_id")) }
        // A guest's redeem link goes to login first; a path without an id opens nothing.
        assertEquals(R.id.loginFragment, open("/redeem").first)
        assertEquals(R.id.homeFragment, open("/video").first)
    }

    @Test
    fun aSessionErrorClearsTheSessionAndOpensLogin() {
        // The signed-in session is what the session error below must clear.
        AppHost.signIn()
        // A screen opened in a new task starts a new main screen before the older one goes.
        val older = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = AppHost.launchMain()
        // The listener is invoked only after the older activity is destroyed, so it must still
        // reach the newer one for the assertions below to hold.
        older.pause().stop().destroy()
        // The listener is called directly with a server message, standing in for a response the
        // interceptor would report.
        AuthInterceptorImpl.sessionErrorListener!!.invoke("You are login with another device")
        AppHost.settle(1000)
        assertEquals(R.id.loginFragment, activity.navController.currentDestination!!.id)
        // The session itself is cleared, not only the screen changed.
        assertTrue(!AppHost.userFactory.hasLoggedIn())
    }

    @Test
    fun aNewerServerVersionAsksForTheUpdateInsteadOfTheFeed() {
        // StubBackend.get() returns the backend shared by every test, so the version change must
        // be undone.
        val backend = com.ixrorel.rabbithole.testing.StubBackend.get()
        // The version is raised above the value the finally block restores.
        backend.setAppVersion(153)
        try {
            val activity = AppHost.launchMain()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue(AppHost.texts(dialog.window!!.decorView).contains(activity.getString(R.string.update_title)))
            // With the update dialog shown, the slider stays empty, so the feed was not loaded.
            assertEquals(0, (AppHost.current(activity) as HomeFragment).sliderAdapter!!.count)
        } finally {
            // The version is restored in finally so later tests get the feed even if an assertion
            // above fails.
            backend.setAppVersion(152)
        }
    }
}
