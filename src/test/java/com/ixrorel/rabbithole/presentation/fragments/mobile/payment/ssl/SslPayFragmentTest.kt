/*
 * Covers the card gateway screen in two cases. In the first, a payment for the Yearly plan is
 * started from the method list and left unpaid; in the second, the screen is opened directly with
 * arguments the backend refuses. Before each test the gateway flag is set to unpaid, and the first
 * test never changes it, so following the gateway leads to the failure text.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl

import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** P24: the card gateway (SSLCommerz) page, unpaid. */
@RunWith(RobolectricTestRunner::class)
class SslPayFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @Test
    fun anUnpaidCardPageShowsTheFailure() {
        AppHost.signIn("01711000241")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Yearly")
        val ssl = PaymentSteps.payWith(activity, methods, "Card (SSL)") as SslPayFragment
        // isShown requires the WebView and its ancestors to be visible, so a page loaded but
        // hidden would fail.
        assertTrue(ssl.binding.wvSsl.isShown)
        assertTrue(shadowOf(ssl.binding.wvSsl).lastLoadedUrl.startsWith(StubBackend.get().baseUrl() + "gateway/ssl?tx="))

        // The flag is still unpaid here, so following the gateway ends in failure.
        PaymentSteps.followGateway(ssl.binding.wvSsl)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        // The failure is shown on PaymentSuccessFragment, with the payment_failed text in the same
        // field that shows thanks on success.
        assertEquals(activity.getString(R.string.payment_failed), result.binding.tvSubscribing.text.toString())
        // A plan whose name is empty counts the same as no plan, so null means the backend holds
        // no named plan for this user.
        assertNull(PaymentSteps.planOnBackend()?.packageName?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun aSessionTheBackendRefusesIsToldAndTheScreenLeft() {
        AppHost.signIn("01711000242")
        val activity = AppHost.launchMain()
        // The international plan is not paid by card.
        activity.navController.navigate(R.id.sslPayFragment,
            bundleOf("package_id" to 4L, "auto_renewable" to false, "payment_method_id" to 3, "content_id" to -1, "type" to ""))
        // The arguments are built by hand, so their keys and types must match what the screen
        // reads.
        AppHost.settle()
        // The backend's refusal reaches the user as a toast holding its message.
        assertEquals("Package 4 cannot be paid with ssl", ShadowToast.getTextOfLatestToast())
        // After the refusal the screen is left and the activity lands on home.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }
}
