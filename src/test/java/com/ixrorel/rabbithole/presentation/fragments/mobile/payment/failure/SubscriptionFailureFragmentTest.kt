package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import com.paypal.checkout.PayPalCheckout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P31: the recovery of a payment whose subscription the backend has not recorded yet. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFailureFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() {
        StubBackend.get().setGatewayPaid(false)
        PayPalCheckout.approvedOrderId = null
    }

    @Test
    fun aPendingPaymentIsSentAgainEachTimeHomeReturnsUntilItIsRecorded() {
        AppHost.signIn("01711000321")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly International")
        PayPalCheckout.approvedOrderId = "PAYPAL-ORDER-321"
        PaymentSteps.payWith(activity, methods, "PayPal")
        val failure = AppHost.current(activity) as SubscriptionFailureFragment
        // Sent again at once, still unconfirmed: nothing to show yet, the payment stays pending.
        assertFalse(failure.binding.btnChatWithSupport.isEnabled)

        StubBackend.get().setGatewayPaid(true)
        activity.onBackPressed()
        AppHost.settle()
        val again = AppHost.current(activity) as SubscriptionFailureFragment
        assertTrue(again.binding.btnChatWithSupport.isEnabled)
        assertTrue(again.binding.tvSubscriptionId.text.contains("PAYPAL-ORDER-321"))
        assertNull(AppHost.userFactory.getPaymentInfo())
        assertEquals("Monthly International", PaymentSteps.planOnBackend()!!.packageName)
    }

    @Test
    fun withNoPendingPaymentTheRecoveryGoesHome() {
        AppHost.signIn("01711000322")
        val activity = AppHost.launchMain()
        activity.navController.navigate(R.id.subscriptionFailureFragment)
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }
}
