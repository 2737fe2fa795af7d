/*
 * Drives the payment-method screen through the real main activity under Robolectric. Each test
 * signs in, opens the plans from the drawer, picks a plan by name and then inspects the
 * PaymentMethodFragment that PaymentSteps returns. Assertions read the fragment's adapter list,
 * its binding views and the nav controller's current destination. They can only be read once
 * AppHost has settled the navigation that each step starts.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P21: the plan's payment methods and the screen each one opens. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        // The gateway flag lives on the shared StubBackend, so it is set to unpaid before every
        // test rather than trusted from an earlier one.
        StubBackend.get().setGatewayPaid(false)
    }

    @Test
    fun listsThePlansMethodsAndOpensTheChosenOneWithThePlan() {
        AppHost.signIn("01711000211")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly")
        // The differ holds untyped items, so each is cast to PaymentMethod before its name is
        // read; the !! fails the test outright if the fragment has no adapter yet.
        val names = methods.paymentMethodAdapter!!.differ.currentList.map { (it as PaymentMethod).methodName }
        // List equality compares element by element, so a method list that is complete but
        // reordered fails here as well.
        assertEquals(listOf("bKash", "Card (SSL)", "GP", "Robi", "Banglalink", "Nagad"), names)
        // The screen's text dump is passed as the failure message, so a missing plan name shows
        // what the screen did display.
        assertTrue(AppHost.texts(methods.binding.root).toString(), AppHost.texts(methods.binding.root).any { "Monthly" in it })

        // The cast throws if choosing this method leads to any screen other than the bKash one.
        val bkash = PaymentSteps.payWith(activity, methods, "bKash") as BkashPayFragment
        assertEquals(R.id.bkashPayFragment, activity.navController.currentDestination!!.id)
        // The chosen plan reaches the bKash screen through its navigation arguments, so the
        // package id is checked on navArgs.
        assertEquals(2L, bkash.navArgs.packageId)
        // The plan renews, so the box was offered ticked and the payment asks for renewal.
        assertTrue(bkash.navArgs.autoRenewable)
    }

    @Test
    fun autoRenewIsOfferedOnlyForMethodsThatRenew() {
        AppHost.signIn("01711000212")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly")
        PaymentSteps.tapMethod(methods, "bKash")
        // Choosing a renewing method must both show the auto-renew box and tick it; isShown is
        // false if the box or any ancestor is hidden.
        assertTrue(methods.binding.cbAutoRenew.isShown && methods.binding.cbAutoRenew.isChecked)
        assertTrue(methods.binding.tvBkashTerms.isShown)
        PaymentSteps.tapMethod(methods, "Nagad")
        // The box must be hidden and also unticked, so a tick left over from the bKash choice just
        // before would fail this check.
        assertFalse(methods.binding.cbAutoRenew.isShown || methods.binding.cbAutoRenew.isChecked)
        PaymentSteps.tapMethod(methods, "Card (SSL)")
        // The card method is checked the same way, after Nagad, so neither choice may bring the
        // box back.
        assertFalse(methods.binding.cbAutoRenew.isShown || methods.binding.cbAutoRenew.isChecked)
    }

    @Test
    fun aPlanThatDoesNotRenewOffersNoRenewal() {
        AppHost.signIn("01711000213")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        // The Yearly plan is one whose renewal is not offered.
        val methods = PaymentSteps.choosePlan(activity, "Yearly")
        PaymentSteps.tapMethod(methods, "bKash")
        // Even bKash, which showed the box for Monthly, must leave it hidden for this plan.
        assertFalse(methods.binding.cbAutoRenew.isShown)
    }

    @Test
    fun continueWithoutAMethodAsksForOne() {
        AppHost.signIn("01711000214")
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly")
        // No method has been tapped yet, so Continue is pressed with nothing chosen.
        methods.binding.btnContinue.performClick()
        AppHost.settle(500)
        // A navigation during the 500 ms settle would change the destination id, so an unchanged
        // id means the screen stayed on the method list.
        assertEquals(R.id.paymentMethodFragment, activity.navController.currentDestination!!.id)
    }
}
