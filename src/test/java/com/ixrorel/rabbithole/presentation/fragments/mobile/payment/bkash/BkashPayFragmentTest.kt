/*
 * Reaches the bKash screen from the payment gate of a detail page and lets PaymentSteps act as the
 * browser on the gateway page the WebView loaded. It then checks the result screen, the
 * subscription StubBackend reports and where Continue leads. setGatewayPaid, set to false around
 * every test, decides whether the gateway's return counts as paid. One test opens bkashPayFragment
 * directly with a package the backend refuses, to check the error dialog and the return home.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash

import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** P22: bKash's gateway page, from a paid title's gate to the payment result. */
@RunWith(RobolectricTestRunner::class)
class BkashPayFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    /**
     * Opens detail for video 102 of type video and taps skip, which must leave the plan screen on
     * top for choosePlan. The Weekly plan is then paid with bKash.
     */
    private fun bkashFromTheGate(mobile: String): Pair<com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity, BkashPayFragment> {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        activity.navController.navigate(R.id.detailFragment, bundleOf("video_id" to 102, "type" to "video"))
        AppHost.settle()
        (AppHost.current(activity) as DetailFragment).getBinding().btnSkip.performClick()
        AppHost.settle()
        val methods = PaymentSteps.choosePlan(activity, "Weekly")
        return activity to PaymentSteps.payWith(activity, methods, "bKash") as BkashPayFragment
    }

    @Test
    fun anUnpaidGatewayAnswerShowsTheFailureAndContinueReturnsToTheTitle() {
        val (activity, bkash) = bkashFromTheGate("01711000221")
        // lastLoadedUrl is the gateway page the fragment put into its WebView. It must lie under
        // StubBackend's base URL at gateway/bkash with a tx parameter.
        val page = shadowOf(bkash.binding.wvBkash).lastLoadedUrl
        assertTrue(page, page.startsWith(StubBackend.get().baseUrl() + "gateway/bkash?tx="))

        // followGateway fetches the page, hands its return link to the app's WebViewClient and
        // settles, after which the result screen should be on top.
        PaymentSteps.followGateway(bkash.binding.wvBkash)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.payment_failed), result.binding.tvSubscribing.text.toString())
        assertTrue(result.binding.tvSubscribingMessage.text.contains("not completed"))
        // assertNotEquals also holds when planOnBackend returns null, so this passes with no plan
        // or with a plan that has not succeeded.
        assertNotEquals("succeeded", PaymentSteps.planOnBackend()?.subscriptionStatus)

        // After a failed payment, Continue returns to the title's detail page and the main view
        // model still reports no subscription.
        result.binding.btnContinue.performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(false, activity.mainViewModel.hasSubscription())
    }

    @Test
    fun aPaidGatewayAnswerShowsSuccessAndThePlanIsActive() {
        val (activity, bkash) = bkashFromTheGate("01711000222")
        // Set before followGateway opens the gateway page, so the answer the page leads back with
        // is a paid one.
        StubBackend.get().setGatewayPaid(true)
        PaymentSteps.followGateway(bkash.binding.wvBkash)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Weekly", PaymentSteps.planOnBackend()!!.packageName)
        assertEquals("succeeded", PaymentSteps.planOnBackend()!!.subscriptionStatus)

        result.binding.btnContinue.performClick()
        AppHost.settle()
        assertEquals(true, activity.mainViewModel.hasSubscription())
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aPageInsideTheCheckoutStaysInTheWebView() {
        val (activity, bkash) = bkashFromTheGate("01711000223")
        // A further page on the same gateway path, handed to the app's client through navigate. It
        // must stay in the WebView: the destination remains bkashPayFragment and this becomes the
        // last loaded URL.
        val inside = StubBackend.get().baseUrl() + "gateway/bkash?step=otp"
        PaymentSteps.navigate(bkash.binding.wvBkash, inside)
        AppHost.settle(500)
        assertEquals(R.id.bkashPayFragment, activity.navController.currentDestination!!.id)
        assertEquals(inside, shadowOf(bkash.binding.wvBkash).lastLoadedUrl)
    }

    @Test
    fun aPaymentTheBackendRefusesIsExplainedAndTheScreenLeft() {
        AppHost.signIn("01711000224")
        val activity = AppHost.launchMain()
        // The international plan is not paid with bKash.
        activity.navController.navigate(R.id.bkashPayFragment,
            bundleOf("package_id" to 4L, "auto_renewable" to false, "content_id" to -1, "type" to ""))
        AppHost.settle()
        assertEquals("Package 4 cannot be paid with bkash", PaymentSteps.lastDialogMessage())
        // Confirming the dialog leaves the bKash screen for home.
        PaymentSteps.confirmDialog()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }
}
