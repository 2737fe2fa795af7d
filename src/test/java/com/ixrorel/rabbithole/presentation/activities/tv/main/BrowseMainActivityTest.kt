/*
 * Tests the TV browse main. Each test reaches it through TvHost.launchBrowse, which pairs a phone
 * with a distinct mobile number. The tests then check the side menu's entries and how focus widens
 * or narrows it, and that the back key asks before closing through a result the test feeds in. The
 * last test checks that a phone logging the TV out sends the next start back to activation.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.main

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity
import com.ixrorel.rabbithole.presentation.fragments.tv.home.BrowseHomeFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T3: the browse main with the server's menu, its exit dialog and the way back to activation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseMainActivityTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun sideMenuHoldsSearchTheServersMenusAndProfile() {
        val activity = TvHost.launchBrowse("01711300001")
        // Search and Profile sit around the server's menus, which keep the same order as on the
        // phone.
        assertEquals(listOf("SEARCH", "Home", "Categories", "Live TV", "Highlights", "Action Movies", "Sports Live 1", "About Us", "Profile"),
            TvHost.menuNames(activity))
        assertTrue(TvHost.current(activity) is BrowseHomeFragment)
        // The country code is set by the time the browse main is up.
        assertEquals("BD", AppHost.userFactory.getCountryCode())

        // Focus entering the menu, on one of its entries, widens it with the names shown; focus
        // leaving it for the content narrows it again.
        val nav = activity.binding!!.navView
        // Child 0 is SEARCH, so child 1 is Home.
        val home = nav.menuItems.getChildAt(1)
        assertTrue(home.requestFocus())
        AppHost.settle(1000)
        // Focus on an entry widens the menu to expandedWidth.
        assertEquals(activity.expandedWidth, nav.layoutParams.width)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvMenu).visibility)
        // Moving focus to the content frame is what takes it out of the menu.
        assertTrue(activity.binding!!.contentFrame.requestFocus())
        AppHost.settle(1000)
        assertFalse(activity.isMenuFocused)
        assertTrue(nav.layoutParams.width < activity.expandedWidth)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvMenu).visibility)
    }

    @Test
    fun backAsksBeforeClosing() {
        val activity = TvHost.launchBrowse("01711300002")
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val asked = shadowOf(activity).nextStartedActivityForResult
        // The dialog's title is passed as the "arg_title" extra.
        assertEquals(activity.getString(R.string.close_app), asked.intent.getStringExtra("arg_title"))
        // A canceled answer leaves the browse main running.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)

        // Each press of back starts a new dialog request.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val again = shadowOf(activity).nextStartedActivityForResult
        // Only an OK answer finishes the activity.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTvThePhoneDisconnectedGoesBackToActivationOnItsNextStart() {
        // The phone is logged in separately to keep its token, which the logout call below needs.
        val phone = TvHost.Phone.login("01711300003")
        // The browse main is closed so that a fresh start happens below.
        TvHost.close(TvHost.launchBrowse("01711300003"))
        // The phone logs the TV out with its own token while the TV app is not running.
        TvHost.call("GET", "auth/logoutTV", token = phone.token)
        Robolectric.buildActivity(BrowseSplashScreenActivity::class.java).setup()
        AppHost.settle(1500)
        // The splash still hands over to the browse main first; the browse main then finds the
        // session ended and finishes itself.
        val activity = TvHost.follow(BrowseMainActivity::class.java)!!
        assertTrue(TvHost.waitFor { activity.isFinishing })
        assertNotNull(TvHost.follow(ActivateTvActivity::class.java))
        // The user is cleared, but the country code stays.
        assertNull(AppHost.userFactory.getUser())
        assertEquals("BD", AppHost.userFactory.getCountryCode())
    }
}
