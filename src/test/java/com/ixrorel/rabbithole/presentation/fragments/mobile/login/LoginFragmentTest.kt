/*
 * Walks the phone login from the drawer's view-profile link. A number is typed, Login asks for an
 * OTP that the tests read back with StubBackend.get().lastOtp, and the code is entered with
 * Proceed. The tests cover a right code reaching home as a logged-in user and a wrong one refused
 * with "Invalid OTP". They also cover the number check and country gate, a gated title leading to
 * the plans, and an SMS consent result filling the code.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import com.ixrorel.rabbithole.util.LoginDestinationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone login (P12): number, the OTP the stand-in sends, and where the login leads. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @Before
    fun start() = AppHost.start()

    /** The drawer's "view profile" of a guest opens the login screen. */
    private fun loginFromDrawer(activity: MainActivity): LoginFragment {
        // For a guest this tap opens login; the cast fails if another fragment is current.
        activity.binding.navContent.tvViewProfile.performClick()
        AppHost.settle(500)
        return AppHost.current(activity) as LoginFragment
    }

    /** Types the number, taps Login and waits for the stand-in's OTP. */
    private fun requestOtp(login: LoginFragment, number: String): String {
        login.binding.layoutPhoneNumber.etPhoneNumber.setText(number)
        login.binding.layoutPhoneNumber.btnLogin.performClick()
        AppHost.settle(1000)
        // The OTP is read after the settle, and !! fails the test if none was recorded for this
        // number.
        return StubBackend.get().lastOtp(number)!!
    }

    private fun enterOtp(login: LoginFragment, otp: String) {
        // Proceed is tapped without settling, so each caller settles before asserting.
        login.binding.layoutOtp.otpCode.setOTP(otp)
        login.binding.layoutOtp.btnProceed.performClick()
    }

    @Test
    fun theRightOtpLogsInAndGoesHome() {
        val activity = AppHost.launchMain()
        val login = loginFromDrawer(activity)
        val otp = requestOtp(login, "01711000002")
        assertEquals(View.VISIBLE, login.binding.layoutOtp.root.visibility)
        enterOtp(login, otp)
        AppHost.settle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertTrue(AppHost.userFactory.hasLoggedIn())
        assertEquals("01711000002", AppHost.userFactory.getUser()!!.mobile)
        // The drawer must contain "0002", the tail of the number used, once the user is signed in.
        assertTrue(AppHost.texts(activity.binding.navContent.root).any { it.contains("0002") })
    }

    @Test
    fun aWrongOtpIsRefused() {
        val activity = AppHost.launchMain()
        val login = loginFromDrawer(activity)
        val otp = requestOtp(login, "01711000003")
        // The wrong code is whichever of two six-digit strings differs from the real OTP, so the
        // right code is never entered by chance.
        enterOtp(login, if (otp == "000000") "111111" else "000000")
        AppHost.settle(1000)
        assertEquals(R.id.loginFragment, activity.navController.currentDestination!!.id)
        assertFalse(AppHost.userFactory.hasLoggedIn())
        assertTrue(AppHost.texts(activity.window.decorView).contains("Invalid OTP"))
    }

    @Test
    fun onlyAValidBangladeshNumberCanAskForAnOtp() {
        val activity = AppHost.launchMain()
        val login = loginFromDrawer(activity)
        login.binding.layoutPhoneNumber.etPhoneNumber.setText("12345")
        assertFalse(login.binding.layoutPhoneNumber.btnLogin.isEnabled)
        login.binding.layoutPhoneNumber.etPhoneNumber.setText("01711000004")
        assertTrue(login.binding.layoutPhoneNumber.btnLogin.isEnabled)
        // Outside Bangladesh the phone input is not offered.
        AppHost.userFactory.saveCountryCode("IN")
        // After saving "IN", updatePhoneInputVisibility is called by hand for the input to be
        // checked again.
        login.updatePhoneInputVisibility()
        assertEquals(View.GONE, login.binding.layoutPhoneNumber.llPhoneNumberInput.visibility)
    }

    @Test
    fun aGatedTitleLeadsAnUnsubscribedUserToThePlans() {
        val activity = AppHost.launchMain()
        // Navigating straight to login with SubscriptionState(102, "video") takes the place of a
        // gated tap; a user without a plan then lands on subscriptionPlanFragment with content_id
        // 102.
        activity.navController.navigate(R.id.loginFragment,
            bundleOf("login_destination_state" to LoginDestinationState.SubscriptionState(102, "video")))
        AppHost.settle(500)
        val login = AppHost.current(activity) as LoginFragment
        enterOtp(login, requestOtp(login, "01711000005"))
        AppHost.settle()
        assertEquals(R.id.subscriptionPlanFragment, activity.navController.currentDestination!!.id)
        assertEquals(102, AppHost.current(activity).requireArguments().getInt("content_id"))
    }

    @Test
    fun theOtpSmsFillsTheCode() {
        val activity = AppHost.launchMain()
        val login = loginFromDrawer(activity)
        requestOtp(login, "01711000007")
        // Play services announce the SMS; the user's consent screen hands back its text.
        val consent = Intent("consent")
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        AppHost.settle(500)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // The message wraps the code in prose, and the assertion below expects the six digits
        // 482913 to be pulled out of it.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Rabbithole OTP is 482913. Do not share it."))
        AppHost.settle(500)
        assertEquals("482913", login.binding.layoutOtp.otpCode.otp)
    }
}
