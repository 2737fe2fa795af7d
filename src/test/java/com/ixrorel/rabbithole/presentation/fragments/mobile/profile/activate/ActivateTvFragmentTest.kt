/*
 * Tests linking a TV to the signed-in phone account by typing the code the TV was given. The enter
 * helper types the code into the token field, presses activate and settles for a second. One test
 * connects and then disconnects; the other enters a code the backend never issued.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activating a TV by the code it shows (P18, phone side). */
@RunWith(RobolectricTestRunner::class)
class ActivateTvFragmentTest {
    @Before
    fun start() = AppHost.start()

    private fun enter(screen: ActivateTvFragment, code: String) {
        screen.binding.constraintQrCode.tvToken.setText(code)
        screen.binding.btnActivate.performClick()
        // One second of settling leaves time for the backend call before the screen's text is
        // read.
        AppHost.settle(1000)
    }

    @Test
    fun theTvsCodeConnectsItAndDisconnectLogsItOut() {
        AppHost.signIn("01711000141")
        // The TV asks the stand-in for its code, as the TV's activate screen does.
        val code = AccountSteps.call("POST", "auth/generateTVToken", """{"deviceInfo":{"Brand":"Sony"}}""", token = "")
            .second.getAsJsonObject("output")["token"].asString
        // The screen is reached through the profile's activate-TV button.
        val screen = AccountSteps.openFromProfile(AppHost.launchMain()) { it.btnActivateTv } as ActivateTvFragment
        enter(screen, code)
        // The connected name is the Brand sent when the code was generated, followed by TV.
        assertEquals("Sony TV", screen.binding.tvName.text.toString())
        assertEquals(screen.getString(R.string.your_tv_is_connected), screen.binding.tvDescription.text.toString())
        screen.binding.btnDisconnect.performClick()
        AppHost.settle(1000)
        // After disconnecting, the description returns to the no-TV text.
        assertEquals(screen.getString(R.string.you_don_t_have_any_connected_tv), screen.binding.tvDescription.text.toString())
        // Disconnecting must also clear the TV name the user factory keeps, not only the text on
        // screen.
        assertEquals("", AppHost.userFactory.getConnectedTvName())
    }

    @Test
    fun anUnknownCodeIsRefused() {
        AppHost.signIn("01711000142")
        val screen = AccountSteps.openFromProfile(AppHost.launchMain()) { it.btnActivateTv } as ActivateTvFragment
        enter(screen, "ZZZZZZ")
        // An unknown code sets an error on the token field and leaves no TV connected.
        assertNotNull(screen.binding.constraintQrCode.tvToken.error)
        assertEquals(screen.getString(R.string.you_don_t_have_any_connected_tv), screen.binding.tvDescription.text.toString())
    }
}
