/*
 * Pays for the plan named Cup Pass with the Nagad method and checks both the screen shown
 * afterwards and the plan the StubBackend records. The gateway flag on the StubBackend is shared,
 * so it is cleared before and after each test. Flipping it to paid between loading the page and
 * following it decides which result the gateway reports.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** P23: Nagad's gateway page for the tournament pass, paid. */
@RunWith(RobolectricTestRunner::class)
class NagadPayFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    /**
     * Clearing the flag after the test keeps the paid state set below from reaching a later test
     * that expects unpaid.
     */
    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    @Test
    fun aPaidNagadPageShowsSuccessAndThePassIsActive() {
        AppHost.signIn("01711000231")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Cup Pass")
        val nagad = PaymentSteps.payWith(activity, methods, "Nagad") as NagadPayFragment
        // The WebView's last loaded URL, read from its Robolectric shadow, must be the stub's
        // Nagad gateway with a transaction parameter.
        assertTrue(shadowOf(nagad.binding.wvNagad).lastLoadedUrl.startsWith(StubBackend.get().baseUrl() + "gateway/nagad?tx="))

        // The flag is flipped after the page has loaded and before it is followed, so it is the
        // gateway step that reports the payment as made.
        StubBackend.get().setGatewayPaid(true)
        PaymentSteps.followGateway(nagad.binding.wvNagad)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        // planOnBackend asks the stub for the user's plan now, so this checks the server side and
        // not only the screen.
        assertEquals("Cup Pass", PaymentSteps.planOnBackend()!!.packageName)
    }
}
