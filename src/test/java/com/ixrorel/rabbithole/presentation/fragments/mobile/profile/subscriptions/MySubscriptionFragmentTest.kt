/*
 * Tests the my-subscription screen opened from the profile. Plans are put on the StubBackend
 * through AccountSteps, which sends payment requests with the stored session and settles them at
 * the gateway, so the screen reads a plan the server holds. Each cancel route is checked on the
 * screen's text and visibility and again with AccountSteps.planInfo, which asks the server for the
 * plan directly. Navigating up and opening the screen again is what makes it show a plan changed
 * since it was last opened.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions

import android.content.Intent
import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My subscription and its cancel routes (P15). */
@RunWith(RobolectricTestRunner::class)
class MySubscriptionFragmentTest {
    @Before
    fun start() = AppHost.start()

    /**
     * The screen is always opened through the profile's My subscription button.
     */
    private fun open(activity: MainActivity) =
        AccountSteps.openFromProfile(activity) { it.btnMySubscription } as MySubscriptionFragment

    @Test
    fun anAutoRenewingPlanShowsAndStopsRenewing() {
        AppHost.signIn("01711000111")
        // The bKash plan is bought before the main activity is launched.
        AccountSteps.bkashPlan()
        val activity = AppHost.launchMain()
        val screen = open(activity)
        // The package name shown must be the one bought above.
        assertEquals("Weekly", screen.binding.activatePackage.text.toString())
        // The status is shown as the server's string.
        assertEquals("succeeded", screen.binding.statusTv.text.toString())
        // Renewal must read On for a plan bought with auto-renewal.
        assertEquals(screen.getString(R.string.txt_on), screen.binding.statusSubscribed.text.toString())
        screen.binding.btnCancelSubscription.performClick()
        AppHost.settle(1000)
        // After cancelling, renewal reads Off.
        assertEquals(screen.getString(R.string.txt_off), screen.binding.statusSubscribed.text.toString())
        // The cancel button must be gone once renewal is off.
        assertEquals(View.GONE, screen.binding.btnCancelSubscription.visibility)
        // The server must agree: autoRenewStatus is now 0.
        assertEquals(0, AccountSteps.planInfo()["autoRenewStatus"].asInt)
        // Opened again, the plan that no longer renews shows the day it ends.
        activity.navController.navigateUp()
        // Reopening after navigateUp makes the screen show the changed plan.
        val again = open(activity)
        assertEquals(again.getString(R.string.end_date_colon), again.binding.endDateDesc.text.toString())
        // The end date shown must be the server's expireDate passed through DateTimeUtils.getDate.
        assertEquals(DateTimeUtils.getDate(AccountSteps.planInfo()["expireDate"].asString), again.binding.endDate.text.toString())
    }

    @Test
    fun eachVendorCancelsByItsOwnRoute() {
        AppHost.signIn("01711000112")
        val activity = AppHost.launchMain()
        // A bKash agreement has its own button and route.
        AccountSteps.bkashPlan()
        // Each vendor's plan is bought after the previous check, and the screen is reopened so it
        // shows the newest plan.
        open(activity).binding.btnCancelAgreement.performClick()
        AppHost.settle(1000)
        // The agreement cancel must leave agreementStatus as cancelled on the server.
        assertEquals("cancelled", AccountSteps.planInfo()["agreementStatus"].asString)
        // Nagad: the button cancels the saved authorization.
        AccountSteps.nagadPlan()
        activity.navController.navigateUp()
        val nagad = open(activity)
        // For a Nagad plan the cancel button is labelled as cancelling the authorization.
        assertEquals(nagad.getString(R.string.cancel_authorization), nagad.binding.btnCancelSubscription.text.toString())
        nagad.binding.btnCancelSubscription.performClick()
        AppHost.settle(1000)
        // The server reports the remember token as 0 once the authorization is cancelled.
        assertEquals(0, AccountSteps.planInfo()["nagadRememberToken"].asInt)
        // Google Play: the store's subscriptions page opens.
        AccountSteps.paidAtGateway {
            // The Play subscription is inserted inside the block, and paidAtGateway then GETs the
            // plan-info path the block returns, with the gateway flag set to paid.
            AccountSteps.call("POST", "payment/userSubscription/subscriptionInsertv2",
                """{"vendor":"GOOGLE","package_id":"4","autoRenewStatus":1,"g_pay_data":{"purchaseToken":"play-token"}}""")
            "payment/userSubscription/getUserPlanInfov2"
        }
        activity.navController.navigateUp()
        open(activity).binding.btnCancelSubscription.performClick()
        // For Google Play the button starts an activity instead of cancelling on the server; the
        // activity's Robolectric shadow records the intent.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The intent must be a view of the store's account subscriptions page.
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
    }

    @Test
    fun withoutAPlanTheScreenOffersThePlans() {
        AppHost.signIn("01711000113")
        val activity = AppHost.launchMain()
        val screen = open(activity)
        // With no plan, the empty view is shown.
        assertEquals(View.VISIBLE, screen.binding.relEmptyView.visibility)
        // The current-plan card is hidden when there is no plan.
        assertEquals(View.GONE, screen.binding.cvCurrentPlan.visibility)
        // The empty view's subscribe button leads to the plan list.
        screen.binding.btnSubscribeNow.performClick()
        AppHost.settle(500)
        assertEquals(R.id.subscriptionPlanFragment, activity.navController.currentDestination!!.id)
    }
}
