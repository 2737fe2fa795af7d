/*
 * Reaches the payment result screen by paying for the Weekly plan with the Robi method. It then
 * checks that back does not leave the screen and that Continue goes home with the subscription
 * known to the main view model. The gateway flag is set to paid only after the Robi page loads,
 * and it is reset after the test.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P31: the payment result: back is held, Continue reads the plan again and goes on. */
@RunWith(RobolectricTestRunner::class)
class PaymentSuccessFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    /**
     * The test sets the shared gateway flag to paid, so it is cleared here for the tests that
     * follow.
     */
    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    @Test
    fun backIsHeldAndContinueSetsThePlanAndGoesHome() {
        AppHost.signIn("01811000311")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Weekly")
        val robi = PaymentSteps.payWith(activity, methods, "Robi") as RobiPaymentFragment
        StubBackend.get().setGatewayPaid(true)
        PaymentSteps.followGateway(robi.binding.wvRobi)
        val result = AppHost.current(activity) as PaymentSuccessFragment

        // The result screen holds back, so after settling the destination must still be the
        // result.
        activity.onBackPressed()
        AppHost.settle(500)
        assertEquals(R.id.paymentSuccessFragment, activity.navController.currentDestination!!.id)

        // Continue must both go home and read the plan again; hasSubscription on the main view
        // model shows the second.
        result.binding.btnContinue.performClick()
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals(true, activity.mainViewModel.hasSubscription())
    }
}
