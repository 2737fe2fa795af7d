/*
 * Tests TV pairing over the backend's routes. TvHost.Phone logs a phone user in over HTTP, and
 * TvHost.launchActivation runs the TV splash until the activation screen shows a code. The phone
 * then confirms that code, and TvHost.waitFor polls the looper until the activity finishes. The TV
 * qualifiers come from @Config, while the television UI mode is set by TvHost.start.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.activate

import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T2: the TV shows a code from the backend and polls until a phone confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class ActivateTvActivityTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun confirmedCodeLogsTheTvInAndStopsPolling() {
        val phone = TvHost.Phone.login("01711200001")
        val activity = TvHost.launchActivation()
        val code = TvHost.code(activity)
        // The code shown has six characters.
        assertEquals(6, code.length)

        // Unconfirmed: the TV keeps waiting.
        AppHost.settle(1000)
        // A predicate that is always false turns waitFor into a plain five-second wait that keeps
        // the looper running; its false result is ignored.
        TvHost.waitFor(5) { false }
        assertTrue(activity.viewModel.isPolling)
        assertNull(AppHost.userFactory.getUser())
        // peekNextStartedActivity does not remove the intent, so this check leaves the queue
        // unchanged.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        assertEquals("success", phone.confirmTv(code)["status"].asString)
        assertTrue(TvHost.waitFor { activity.isFinishing })
        assertFalse(activity.viewModel.isPolling)
        assertEquals("01711200001", AppHost.userFactory.getUser()!!.mobile)
        assertTrue(AppHost.userFactory.hasLoggedIn())
        // No plan was bought in this test, so the paired TV has no subscription.
        assertFalse(AppHost.userFactory.hasSubscription())
        assertEquals(BrowseMainActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeOnThePhoneIsRefusedAndAPlanIsStoredOnPairing() {
        val phone = TvHost.Phone.login("01711200002")
        phone.buyPlan()
        val activity = TvHost.launchActivation()
        // "ZZZZZZ" has the right length but is not the shown code, so the backend answers with
        // status "error" and polling goes on.
        assertEquals("error", phone.confirmTv("ZZZZZZ")["status"].asString)
        TvHost.waitFor(3) { false }
        assertTrue(activity.viewModel.isPolling)

        // The shown code is sent in lowercase, and pairing still completes below.
        phone.confirmTv(TvHost.code(activity).lowercase())
        assertTrue(TvHost.waitFor { activity.isFinishing })
        // The plan bought before pairing is stored on the TV when it logs in.
        assertTrue(AppHost.userFactory.hasSubscription())
    }
}
