/*
 * Tests the in-app web view in two ways. In the first, a home banner is tapped on a device where
 * only the app's own activities resolve; the started intent is captured and used to build
 * InternalWebViewActivity, and its WebView must load that URL with JavaScript on, and the close
 * button must finish the page. In the second, an empty intent makes the page finish at once.
 */
package com.ixrorel.rabbithole.presentation.activities.webview

import android.content.Intent
import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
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

/** P34: the internal web view, where a home banner's link opens when no app on the device can. */
@RunWith(RobolectricTestRunner::class)
class InternalWebViewActivityTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun aBannerLinkNoAppOpensShowsInTheAppsWebView() {
        val activity = AppHost.launchMain()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A device with no browser: only the app's own activities resolve.
        app.checkActivities(true)
        // The banner is the first laid-out home row whose ivBannerImage is visible, so the test
        // needs the home data to include a banner row.
        BrowsePaths.rows(AppHost.current(activity).requireView().findViewById(R.id.rvVideoSections))
            .first { it.findViewById<View>(R.id.ivBannerImage).visibility == View.VISIBLE }
            .findViewById<View>(R.id.ivBannerImage).performClick()
        AppHost.settle(500)
        // Started activities are taken in order until one targets InternalWebViewActivity;
        // generateSequence ends at null, so first throws if none does.
        val intent = generateSequence { app.nextStartedActivity }
            .first { it.component?.className == InternalWebViewActivity::class.java.name }
        val url = intent.getStringExtra("internal_intent_url")!!
        assertTrue(url, url.endsWith("channel/2/sports-live-1"))

        // The page is built from the captured intent itself, so the internal_intent_url extra
        // reaches it exactly as the app sent it.
        val page = Robolectric.buildActivity(InternalWebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.binding!!.webView).lastLoadedUrl)
        assertTrue(page.binding!!.webView.settings.javaScriptEnabled)
        page.binding!!.cvClose.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutAnAddressThePageClosesAtOnce() {
        val page = Robolectric.buildActivity(InternalWebViewActivity::class.java, Intent()).setup().get()
        assertTrue(page.isFinishing)
    }
}
