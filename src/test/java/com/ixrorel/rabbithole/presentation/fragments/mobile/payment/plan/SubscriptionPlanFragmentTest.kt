/*
 * Checks the three ways into the plan list: from the drawer, from the gate on a paid title's
 * detail screen, and from the subscribe button on my subscription. Each test signs in with a
 * mobile number no other test in this file uses and launches the main activity. Navigation then
 * runs through the NavController, with AppHost.settle after each step so the destination and the
 * current fragment can be read.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan

import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P20: the plans, reached from the drawer, a paid title's gate and my subscription. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPlanFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @Test
    fun drawerShowsThePlansAndContinueTakesTheChosenOneToTheMethods() {
        AppHost.signIn("01711000201")
        val activity = AppHost.launchMain()
        val plans = PaymentSteps.openPlansFromDrawer(activity)
        // Items come out of the differ untyped and are cast to SubscriptionPlan before the name is
        // read.
        val names = plans.adapter!!.differ.currentList.map { (it as SubscriptionPlan).packageName }
        // containsAll allows extra plans and any order; the names themselves are the failure
        // message.
        assertTrue(names.toString(), names.containsAll(listOf("Weekly", "Monthly", "Yearly", "Cup Pass")))
        // The first plan comes preselected.
        assertEquals(names[0], plans.adapter!!.selectedPlan!!.packageName)

        // Monthly is not the first plan in the expected names, so passing this shows the chosen
        // plan and not the preselected one is carried on.
        val methods = PaymentSteps.choosePlan(activity, "Monthly")
        assertEquals(R.id.paymentMethodFragment, activity.navController.currentDestination!!.id)
        assertEquals("Monthly", methods.subscriptionPlan!!.packageName)
    }

    @Test
    fun aPaidTitlesGateOpensThePlansForThatTitle() {
        AppHost.signIn("01711000202")
        val activity = AppHost.launchMain()
        // The detail screen is opened directly with id 102 and type video, the values the plan
        // screen must then receive from the gate.
        activity.navController.navigate(R.id.detailFragment, bundleOf("video_id" to 102, "type" to "video"))
        AppHost.settle()
        (AppHost.current(activity) as DetailFragment).getBinding().btnSkip.performClick()
        AppHost.settle()
        val plans = AppHost.current(activity) as SubscriptionPlanFragment
        // The gate hands on the title's id and type, read here as planCount and planLimitCount.
        assertEquals(102, plans.planCount)
        assertEquals("video", plans.planLimitCount)
    }

    @Test
    fun mySubscriptionsSubscribeButtonOpensThePlans() {
        AppHost.signIn("01711000203")
        val activity = AppHost.launchMain()
        activity.navController.navigate(R.id.mySubscriptionFragment)
        AppHost.settle()
        (AppHost.current(activity) as MySubscriptionFragment).binding.btnSubscribeNow.performClick()
        AppHost.settle()
        // Only the destination is checked; what the plan list holds is covered by the drawer test.
        assertEquals(R.id.subscriptionPlanFragment, activity.navController.currentDestination!!.id)
    }
}
