/*
 * Pays for the Weekly plan with the Robi method and checks the success screen and the plan the
 * StubBackend then reports. The gateway flag starts unpaid and is set to paid only after the Robi
 * page has loaded; then followGateway drives the WebView on to the gateway's result. The flag is
 * reset after the test because StubBackend.get() is shared by every test.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi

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

/** P25: Robi's carrier billing page, paid. */
@RunWith(RobolectricTestRunner::class)
class RobiPaymentFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    /**
     * Clearing after the test keeps this test's paid state out of later ones.
     */
    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    @Test
    fun aPaidRobiPageShowsSuccessAndThePlanIsActive() {
        AppHost.signIn("01811000251")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Weekly")
        val robi = PaymentSteps.payWith(activity, methods, "Robi") as RobiPaymentFragment
        // The page is read from the WebView's Robolectric shadow and must be the stub's Robi
        // gateway with a transaction parameter.
        assertTrue(shadowOf(robi.binding.wvRobi).lastLoadedUrl.startsWith(StubBackend.get().baseUrl() + "gateway/robi?tx="))

        StubBackend.get().setGatewayPaid(true)
        PaymentSteps.followGateway(robi.binding.wvRobi)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Weekly", PaymentSteps.planOnBackend()!!.packageName)
        // The plan must be recorded with autoRenewStatus 1; the my-subscription test reads 0 there
        // once renewal is stopped.
        assertEquals(1, PaymentSteps.planOnBackend()!!.autoRenewStatus)
    }
}
