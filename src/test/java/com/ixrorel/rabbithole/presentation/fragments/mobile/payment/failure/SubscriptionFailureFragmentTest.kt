package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import com.paypal.checkout.PayPalCheckout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    fun aPendingPaymentIsSentAgainWhenHomeOpensUntilItIsRecorded() {
        AppHost.signIn("01711000321")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly International")
        PayPalCheckout.approvedOrderId = "PAYPAL-ORDER-321"
        PaymentSteps.payWith(activity, methods, "PayPal")
        val failure = AppHost.current(activity) as SubscriptionFailureFragment
        // Sent again at once and still unconfirmed: the ids are shown for support, and the
        // payment stays pending.
        assertTrue(failure.binding.tvSubscriptionId.text.contains("PAYPAL-ORDER-321"))
        assertTrue(failure.binding.btnChatWithSupport.isEnabled)
        assertNotNull(AppHost.userFactory.getPaymentInfo())

        // The app opened again: home finds the pending payment and hands it to the recovery,
        // which records it this time.
        StubBackend.get().setGatewayPaid(true)
        val reopened = AppHost.launchMain()
        assertEquals(R.id.subscriptionFailureFragment, reopened.navController.currentDestination!!.id)
        assertNull(AppHost.userFactory.getPaymentInfo())
        assertEquals("Monthly International", PaymentSteps.planOnBackend()!!.packageName)

        reopened.onBackPressed()
        AppHost.settle()
        assertEquals(R.id.homeFragment, reopened.navController.currentDestination!!.id)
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
