/*
 * Takes a signed-in user from the drawer's plan screen through the Monthly plan and the Banglalink
 * method into the carrier billing screen. There it enters a number, reads the PIN StubBackend
 * recorded for that number and submits it. setGatewayPaid decides whether the final verify counts
 * as paid. The flag is set to false before and after every test, so a paid state cannot carry into
 * the next test.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P27: Banglalink carrier billing: the number, the PIN the operator sends, its check. */
@RunWith(RobolectricTestRunner::class)
class BanglalinkPayFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    /**
     * signIn runs before launchMain so the activity starts with the user signed in. The final cast
     * fails if payWith does not end on BanglalinkPayFragment.
     */
    private fun blScreen(mobile: String): Pair<MainActivity, BanglalinkPayFragment> {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Monthly")
        return activity to PaymentSteps.payWith(activity, methods, "Banglalink") as BanglalinkPayFragment
    }

    /**
     * Enters the number and taps Confirm on the phone step; settle lets the PIN request reach
     * StubBackend before the caller reads lastOtp.
     */
    private fun requestPin(bl: BanglalinkPayFragment, number: String) {
        bl.binding.containerPhoneNumber.etPhoneNumber.setText(number)
        bl.binding.containerPhoneNumber.btnConfirm.performClick()
        AppHost.settle()
    }

    /**
     * Fills the OTP view with the whole PIN and taps Confirm on the OTP step; settle lets the
     * verify answer and any navigation complete.
     */
    private fun confirm(bl: BanglalinkPayFragment, pin: String) {
        bl.binding.containerOtp.otpCode.setOTP(pin)
        bl.binding.containerOtp.btnConfirm.performClick()
        AppHost.settle()
    }

    @Test
    fun aWrongNumberAndAWrongPinAreRefusedAndAnUnpaidVerifyShowsTheFailure() {
        val (activity, bl) = blScreen("01711000271")
        // 1911000271 has ten digits where 01911000271 has eleven. The screen must flag it, and no
        // PIN may be recorded for the full number.
        requestPin(bl, "1911000271")
        assertEquals(View.VISIBLE, bl.binding.containerPhoneNumber.tvInvalidPhone.visibility)
        assertNull(StubBackend.get().lastOtp("01911000271"))

        // The eleven-digit number is accepted, a PIN is recorded for it and the OTP step becomes
        // visible.
        requestPin(bl, "01911000271")
        val pin = StubBackend.get().lastOtp("01911000271")!!
        assertEquals(View.VISIBLE, bl.binding.containerOtp.root.visibility)

        // Picks a PIN that surely differs from the recorded one: if the recorded PIN is 111111 it
        // sends 222222, otherwise 111111.
        confirm(bl, if (pin == "111111") "222222" else "111111")
        assertEquals("Invalid Pin", PaymentSteps.lastDialogMessage())
        assertEquals(R.id.banglalinkPayFragment, activity.navController.currentDestination!!.id)

        // The right PIN passes the check, but with the gateway unpaid the result screen shows
        // payment_failed.
        confirm(bl, pin)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.payment_failed), result.binding.tvSubscribing.text.toString())
    }

    @Test
    fun aPaidVerifyShowsSuccessAndThePlanIsActive() {
        val (activity, bl) = blScreen("01711000272")
        requestPin(bl, "01911000272")
        // Paying is switched on after the PIN request and before confirm, so only the verify sees
        // a paid gateway.
        StubBackend.get().setGatewayPaid(true)
        confirm(bl, StubBackend.get().lastOtp("01911000272")!!)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Monthly", PaymentSteps.planOnBackend()!!.packageName)
    }
}
