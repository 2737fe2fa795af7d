/*
 * Checks on a TV configuration that the Profile menu entry shows the user's name and that a
 * confirmed logout ends the session. Logout starts a confirmation activity for a result, titled
 * with the logout string, which the test answers with RESULT_OK. The test then expects
 * ActivateTvActivity to start, no stored user, and the old refresh token to be refused by the
 * backend.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile

import android.app.Activity
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T13: the Profile menu entry shows the TV's user; logout, once confirmed, ends the session and returns to activation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseProfileFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun profileShowsTheUserAndLogoutReturnsToActivation() {
        val activity = TvHost.launchBrowse("01712000001")
        TvHost.openMenu(activity, "Profile")
        val profile = TvHost.current(activity) as BrowseProfileFragment
        assertEquals("User 0001", profile.binding.tvName.text.toString())
        // The token is captured before logout, because the user factory holds no user afterwards.
        val refreshToken = AppHost.userFactory.getRefreshToken()

        profile.binding.btnLogout.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(activity.getString(R.string.logout), asked.intent.getStringExtra("arg_title"))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        AppHost.settle()
        assertNotNull(TvHost.follow(ActivateTvActivity::class.java))
        assertNull(AppHost.userFactory.getUser())
        // A status of error on refresh shows the token was invalidated on the backend, not just
        // dropped on the device.
        assertEquals("error", TvHost.call("GET", "refreshToken?refreshToken=$refreshToken")["status"].asString)
    }
}
