/*
 * Tests the redeem-code screen reached from the plan screen's redeem button. redeemScreen gets
 * there and returns both the activity and the fragment; redeem types a code, presses redeem and
 * settles for the given time. Setup does not reset the gateway flag. Whether a code succeeds is
 * decided by the codes registered with addRedeemCode.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P30: a redeem code, from the plan screen's redeem button. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeFragmentTest {
    @Before
    fun start() = AppHost.start()

    /**
     * The screen is opened through the plan screen's button, not by direct navigation, so that
     * button is covered too.
     */
    private fun redeemScreen(mobile: String): Pair<MainActivity, RedeemCodeFragment> {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity).binding.btnRedeemCode.performClick()
        AppHost.settle()
        return activity to AppHost.current(activity) as RedeemCodeFragment
    }

    /**
     * The default 3000 ms wait is for a code sent to the backend; checks that end in a snackbar
     * pass shorter waits.
     */
    private fun redeem(screen: RedeemCodeFragment, code: String, settle: Long = 3000) {
        screen.binding.etRedeemCode.setText(code)
        screen.binding.btnRedeem.performClick()
        AppHost.settle(settle)
    }

    @Test
    fun anIssuedCodeActivatesItsPlanAfterAnEmptyAndAShortOneAreRefused() {
        val (activity, screen) = redeemScreen("01711000301")
        // An empty code must be answered with the enter-a-code message.
        redeem(screen, "", 500)
        assertTrue(PaymentSteps.snackShown(activity, activity.getString(R.string.enter_redeem_code)))
        // This 8-character code is refused as not valid and the screen stays put; the code issued
        // below has 16 characters.
        redeem(screen, "RH7Q2M9K", 800)
        assertTrue(PaymentSteps.snackShown(activity, activity.getString(R.string.enter_valid_redeem_code)))
        assertEquals(R.id.redeemCodeFragment, activity.navController.currentDestination!!.id)

        // The code is registered with the stub only at this point, after the refused attempts, so
        // they could not have matched it.
        StubBackend.get().addRedeemCode("RH7Q2M9KX4TB8301", 2)
        redeem(screen, "RH7Q2M9KX4TB8301")
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Monthly", PaymentSteps.planOnBackend()!!.packageName)
    }

    @Test
    fun aCodeTheBackendNeverIssuedIsRefusedWithItsMessage() {
        val (activity, screen) = redeemScreen("01711000302")
        redeem(screen, "ZZZZZZZZZZZZ0302")
        // A well-formed code the stub never issued is refused with the backend's message in a
        // dialog, and the screen does not change.
        assertEquals("Invalid redeem code", PaymentSteps.lastDialogMessage())
        assertEquals(R.id.redeemCodeFragment, activity.navController.currentDestination!!.id)
    }
}
