/*
 * Covers PayPal checkout for the plan named Monthly International with three outcomes. Two shared
 * switches choose the outcome: PayPalCheckout.approvedOrderId decides whether checkout approves an
 * order, and the StubBackend's gateway flag decides whether the payment service confirms it. Both
 * are set before payPal runs and reset after each test. The payPal helper runs the path from
 * sign-in to choosing PayPal and returns the activity, so each test can check where navigation
 * ended and what payment info the user factory kept.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import com.paypal.checkout.PayPalCheckout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P28: PayPal checkout for the international plan, and the subscription it records. */
@RunWith(RobolectricTestRunner::class)
class PaypalPaymentFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() {
        StubBackend.get().setGatewayPaid(false)
        // approvedOrderId is shared state on PayPalCheckout; left set, the next test would see an
        // approved order instead of a cancelled one.
        PayPalCheckout.approvedOrderId = null
    }

    /**
     * settle is passed on to payWith as its wait; the default 3000 ms covers checkout and
     * confirmation, while the cancel case passes 1000.
     */
    private fun payPal(mobile: String, settle: Long = 3000): MainActivity {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly International")
        PaymentSteps.payWith(activity, methods, "PayPal", settle)
        return activity
    }

    @Test
    fun aCancelledCheckoutStaysOnTheScreenWithItsMessage() {
        // No approved order id is set, so checkout ends as cancelled.
        val activity = payPal("01711000281", settle = 1000)
        assertEquals(R.id.paypalPaymentFragment, activity.navController.currentDestination!!.id)
        // The order handed to checkout must carry the plan's price as the string 2.99 in its first
        // purchase unit.
        assertEquals("2.99", PayPalCheckout.lastOrder!!.purchaseUnitList[0].amount!!.value)
        assertTrue(PaymentSteps.snackShown(activity, "Order cancelled"))
        // A cancelled checkout must leave no payment info saved for recovery.
        assertNull(AppHost.userFactory.getPaymentInfo())
    }

    @Test
    fun anApprovedOrderThePaymentServiceConfirmsShowsSuccess() {
        // Both switches are set before payPal runs, so checkout approves and the service then
        // confirms.
        PayPalCheckout.approvedOrderId = "PAYPAL-ORDER-282"
        StubBackend.get().setGatewayPaid(true)
        val activity = payPal("01711000282")
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Monthly International", PaymentSteps.planOnBackend()!!.packageName)
        // After confirmation no payment info is left saved, so there is nothing to recover.
        assertNull(AppHost.userFactory.getPaymentInfo())
    }

    @Test
    fun anApprovedOrderTheServiceDidNotConfirmIsKeptForRecovery() {
        // The order is approved but the gateway flag stays unpaid, so the service does not confirm
        // it.
        PayPalCheckout.approvedOrderId = "PAYPAL-ORDER-283"
        val activity = payPal("01711000283")
        assertEquals(R.id.subscriptionFailureFragment, activity.navController.currentDestination!!.id)
        // The approved order id is kept as the saved payment info's subscriptionId, which is what
        // makes recovery possible.
        assertEquals("PAYPAL-ORDER-283", AppHost.userFactory.getPaymentInfo()!!.subscriptionId)
    }
}
