/*
 * Takes a signed-in user through the Weekly plan to the GP carrier billing screen, which shows an
 * invoice number and a phone step. The test then requests a PIN, reads it from StubBackend and
 * submits it. A short number is refused before any PIN is sent, and a wrong PIN keeps the user on
 * the screen with an error. The right PIN ends on the result screen, whose text follows
 * setGatewayPaid; that flag is set to false before and after each test.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp

import android.view.View
import android.widget.EditText
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.PaymentSteps
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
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

/** P26: GP carrier billing: the invoice, the number, the PIN the operator sends, the charge. */
@RunWith(RobolectricTestRunner::class)
class GpDobPayFragmentTest {
    @Before
    fun start() {
        AppHost.start()
        StubBackend.get().setGatewayPaid(false)
    }

    @After
    fun unpaid() = StubBackend.get().setGatewayPaid(false)

    private fun gpScreen(mobile: String): Pair<MainActivity, GpDobPayFragment> {
        AppHost.signIn(mobile)
        val activity = AppHost.launchMain()
        PaymentSteps.openPlansFromDrawer(activity)
        val methods = PaymentSteps.choosePlan(activity, "Weekly")
        return activity to PaymentSteps.payWith(activity, methods, "GP") as GpDobPayFragment
    }

    private fun requestPin(gp: GpDobPayFragment, number: String) {
        (gp.binding.containerPhoneNumber.etPhoneNumber as EditText).setText(number)
        gp.binding.containerPhoneNumber.btnNext.performClick()
        AppHost.settle()
    }

    private fun confirm(gp: GpDobPayFragment, pin: String) {
        gp.binding.containerOtp.otpCode.setOTP(pin)
        gp.binding.containerOtp.btnConfirm.performClick()
        AppHost.settle()
    }

    @Test
    fun aWrongNumberAndAWrongPinAreRefusedAndAnUnpaidChargeShowsTheFailure() {
        val (activity, gp) = gpScreen("01711000261")
        assertEquals(View.VISIBLE, gp.binding.containerPhoneNumber.root.visibility)
        assertTrue(gp.binding.tvInvoiceNo.text.isNotBlank())

        // 0171100026 has ten digits, one short of eleven, so the phone step shows its error and no
        // PIN is recorded for it.
        requestPin(gp, "0171100026")
        assertEquals(View.VISIBLE, gp.binding.containerPhoneNumber.tvInvalidPhone.visibility)
        assertNull(StubBackend.get().lastOtp("0171100026"))

        requestPin(gp, "01711000261")
        val pin = StubBackend.get().lastOtp("01711000261")!!
        assertEquals(View.VISIBLE, gp.binding.containerOtp.root.visibility)

        // The sent PIN always differs from the recorded one. Here the refusal shows inline in
        // tvInvalidOtp, and the user stays on gpDobPayFragment.
        confirm(gp, if (pin == "111111") "222222" else "111111")
        assertEquals(View.VISIBLE, gp.binding.containerOtp.tvInvalidOtp.visibility)
        assertEquals(R.id.gpDobPayFragment, activity.navController.currentDestination!!.id)

        // The right PIN goes through, but with the gateway unpaid the result shows payment_failed.
        confirm(gp, pin)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.payment_failed), result.binding.tvSubscribing.text.toString())
    }

    @Test
    fun aPaidChargeShowsSuccessAndThePlanIsActive() {
        val (activity, gp) = gpScreen("01711000262")
        requestPin(gp, "01711000262")
        // Paid is switched on between the PIN request and confirm, so only the charge sees a paid
        // gateway.
        StubBackend.get().setGatewayPaid(true)
        confirm(gp, StubBackend.get().lastOtp("01711000262")!!)
        val result = AppHost.current(activity) as PaymentSuccessFragment
        assertEquals(activity.getString(R.string.thank_you_subscribing), result.binding.tvSubscribing.text.toString())
        assertEquals("Weekly", PaymentSteps.planOnBackend()!!.packageName)
    }
}
