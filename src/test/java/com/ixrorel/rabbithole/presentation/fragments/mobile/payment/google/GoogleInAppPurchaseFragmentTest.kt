/*
 * Buys the Monthly International plan with Google Play, with the test itself playing the store.
 * buyOnPlay posts a SkuDetails for monthly_intl into the fragment's billingClientLifecycle and
 * taps pay. It then calls onPurchasesUpdated with an OK result and one purchase. The outcome
 * follows StubBackend's setGatewayPaid: unpaid ends on the subscription failure screen showing the
 * order id, and paid ends on payment success with the plan recorded.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * P29: the Play subscription of the international plan. Play is not reached: the test plays its
 * part, sending the product's details and, after the purchase screen, the purchase.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleInAppPurchaseFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    private fun buyOnPlay(mobile: String): MainActivity {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly International")
        val google = PaymentSteps.payWith(activity, methods, "Google Play") as GoogleInAppPurchaseFragment
        val billing = google.billingClientLifecycle
        // postValue hands the product details to skusWithSkuDetails' observers; the settle that
        // follows lets the posted value arrive before the price and button are checked.
        billing.skusWithSkuDetails.postValue(mapOf("monthly_intl" to SkuDetails(
            """{"productId":"monthly_intl","type":"subs","title":"Monthly International (RabbitHole)","description":"All films and channels","price":"US$2.99","price_amount_micros":2990000,"price_currency_code":"USD"}""")))
        AppHost.settle(500)
        // The price from the JSON, US$2.99, must appear in some text on the screen; the assertion
        // message lists every text found.
        assertTrue(AppHost.texts(google.binding.root).toString(), AppHost.texts(google.binding.root).any { "US$2.99" in it })
        assertTrue(google.binding.btnPayment.isEnabled)
        google.binding.btnPayment.performClick()
        AppHost.settle(500)
        // The orderId and purchaseToken embed the mobile number, so the failure test can look for
        // GPA.3333-01711000291 in the id the screen shows.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(Purchase(
            """{"orderId":"GPA.3333-$mobile","packageName":"com.ixrorel.rabbithole","productId":"monthly_intl","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-$mobile","acknowledged":false,"autoRenewing":true}""",
            "signature")))
        AppHost.settle()
        return activity
    }

    @Test
    fun aPurchaseTheStoreDoesNotConfirmEndsOnTheFailureWithItsPaymentInfo() {
        val activity = buyOnPlay("01711000291")
        assertEquals(R.id.subscriptionFailureFragment, activity.navController.currentDestination!!.id)
        val failure = AppHost.current(activity) as SubscriptionFailureFragment
        assertTrue(failure.binding.tvSubscriptionId.text.contains("GPA.3333-01711000291"))
        // A missing plan and a plan with an empty package name both count as no plan here.
        assertNull(PaymentSteps.planOnBackend()?.packageName?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun aPurchaseTheStoreConfirmsActivatesThePlan() {
        // Paid is set before buyOnPlay because the purchase is delivered inside that call.
        StubBackend.get().setGatewayPaid(true)
        val activity = buyOnPlay("01711000292")
        assertEquals(R.id.paymentSuccessFragment, activity.navController.currentDestination!!.id)
        assertEquals("Monthly International", PaymentSteps.planOnBackend()!!.packageName)
    }
}
