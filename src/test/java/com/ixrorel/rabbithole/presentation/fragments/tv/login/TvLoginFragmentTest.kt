/*
 * Checks on a TV configuration the login that a channel's watch now opens for a logged-out user. A
 * phone number enables proceed, and proceed reveals the OTP step. A wrong code shows Invalid OTP,
 * while the code the backend last issued logs the user in. Success is judged by navigation to
 * homeBrowseFragment and by the user factory holding the new login and mobile.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.login

import android.view.View
import bindings.FragmentTvLoginBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T16: the TV login the channel's watch now opens for a logged-out TV: phone number, OTP, session stored. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class TvLoginFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun phoneLoginWithTheTextedOtpStoresTheSession() {
        val activity = TvHost.launchBrowse("01712200001", plan = true)
        // The plan is set at launch and the login state is cleared afterwards, so watch now
        // reaches the login step rather than the subscription notice.
        AppHost.userFactory.saveLoginState(false)
        TvHost.openMenu(activity, "Sports Live 1")
        (TvHost.current(activity) as BrowseChannelDetailFragment).binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        val login = TvHost.current(activity) as TvLoginFragment
        val binding = login.binding as FragmentTvLoginBinding

        binding.etPhoneNumber.setText("1712200002")
        assertTrue(binding.btnProceed.isEnabled)
        binding.btnProceed.performClick()
        assertTrue(TvHost.waitFor { binding.llOtpCode.visibility == View.VISIBLE })
        // The typed 1712200002 is shown as 8801712200002, while the mobile stored after login is
        // 01712200002.
        assertEquals("8801712200002", binding.tvPhoneNumberText.text.toString())

        binding.etOtpCode.setText("000000")
        binding.btnLogin.performClick()
        assertTrue(TvHost.waitFor { binding.tvError.visibility == View.VISIBLE })
        assertEquals("Invalid OTP", binding.tvError.text.toString())

        // StubBackend.get().lastOtp is asked with the 0-prefixed form of the number, the same form
        // checked as the stored mobile below.
        binding.etOtpCode.setText(StubBackend.get().lastOtp("01712200002"))
        binding.btnLogin.performClick()
        assertTrue(TvHost.waitFor { TvHost.destination(activity) == R.id.homeBrowseFragment })
        assertTrue(AppHost.userFactory.hasLoggedIn())
        assertEquals("01712200002", AppHost.userFactory.getUser()!!.mobile)
    }
}
