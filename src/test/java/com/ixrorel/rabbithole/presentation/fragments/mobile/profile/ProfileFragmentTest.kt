/*
 * Checks that logout from the profile screen signs the user out locally and also ends the session
 * on the StubBackend. It then checks that the drawer treats the user as a guest.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile and logout (P14). */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun logoutReturnsToGuestAndEndsTheServerSession() {
        val activity = AccountSteps.signedIn("01711000101")
        // The refresh token is read before logout so it can be tried against the server
        // afterwards.
        val refreshToken = AppHost.userFactory.getRefreshToken()
        activity.binding.navContent.tvViewProfile.performClick()
        AppHost.settle(500)
        val profile = AppHost.current(activity) as ProfileFragment
        profile.binding.btnLogout.performClick()
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertFalse(AppHost.userFactory.hasLoggedIn())
        // Logout must also revoke the session on the server, so the old refresh token now gets
        // 401.
        assertEquals(401, AccountSteps.call("GET", "refreshToken?refreshToken=$refreshToken").first)
        // A guest's "view profile" leads to login now.
        activity.binding.navContent.tvViewProfile.performClick()
        AppHost.settle(500)
        // The same drawer link that opened the profile must now lead to login.
        assertEquals(R.id.loginFragment, activity.navController.currentDestination!!.id)
    }
}
