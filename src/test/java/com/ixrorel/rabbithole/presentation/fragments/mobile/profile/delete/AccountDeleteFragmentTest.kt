/*
 * Tests the account-delete flow and its gate. The first test makes the StubBackend report a caller
 * outside Bangladesh while signing in, then walks the screen's three steps and the final
 * confirmation dialog. It checks that the user is logged out and the old token is refused. The
 * second shows the profile entry hidden for a Bangladesh sign-in, then opens the screen by
 * navigation to check that Continue waits for its box.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.ProfileFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Account delete (P19). */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun theThreeStepsDeleteTheAccountAndLeaveAGuest() {
        // The GDPR entry is offered outside Bangladesh: the stand-in reports the caller in GB.
        System.setProperty("backend.country", "GB")
        // A system property is visible to the whole JVM, so it is cleared in finally right after
        // sign-in, even if sign-in throws.
        val activity = try { AccountSteps.signedIn("01711000151") } finally { System.clearProperty("backend.country") }
        // The token is kept so the server can be asked with it after the account is gone.
        val token = AppHost.userFactory.token
        // The GDPR button is asserted visible inside the selector, before it is clicked.
        val screen = AccountSteps.openFromProfile(activity) { it.btnGdpr.also { b -> assertEquals(View.VISIBLE, b.visibility) } } as AccountDeleteFragment
        // The first step, about auto-renewal, must be showing when the screen opens.
        assertEquals(View.VISIBLE, screen.binding.autoRenew.root.visibility)
        // Each step's box is ticked before its Continue is pressed, which advances to the next
        // step.
        screen.binding.autoRenew.ivCheckBox.performClick()
        screen.binding.autoRenew.btnContinue.performClick()
        AppHost.settle(500)
        screen.binding.deleteAccount.ivCheckBox.performClick()
        screen.binding.deleteAccount.btnContinue.performClick()
        AppHost.settle(500)
        screen.binding.permanentlyDeleteAccount.btnDelete.performClick()
        AppHost.settle(500)
        // The last delete press opens a confirmation dialog; its own delete button carries out the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        // 4000 ms gives the deletion and the return home time to finish.
        AppHost.settle(4000)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertFalse(AppHost.userFactory.hasLoggedIn())
        // The token saved before deletion now gets 422 from the plan endpoint.
        assertEquals(422, AccountSteps.call("GET", "payment/userSubscription/getUserPlanInfov2", token = token).first)
    }

    @Test
    fun inBangladeshTheEntryIsHiddenAndContinueWaitsForTheBox() {
        val activity = AccountSteps.signedIn("01711000152")
        activity.binding.navContent.tvViewProfile.performClick()
        AppHost.settle(500)
        assertEquals(View.GONE, (AppHost.current(activity) as ProfileFragment).binding.btnGdpr.visibility)
        // Saving GB in the user factory and navigating straight to the screen gets past the hidden
        // profile entry.
        AppHost.userFactory.saveCountryCode("GB")
        activity.navController.navigate(R.id.accountDeleteFragment)
        AppHost.settle()
        val screen = AppHost.current(activity) as AccountDeleteFragment
        // Continue starts disabled, before any box is ticked.
        assertFalse(screen.binding.autoRenew.btnContinue.isEnabled)
        screen.binding.autoRenew.ivCheckBox.performClick()
        screen.binding.autoRenew.ivCheckBox.performClick()
        // Two clicks tick and then untick the box, so Continue must be disabled again.
        assertFalse(screen.binding.autoRenew.btnContinue.isEnabled)
    }
}
