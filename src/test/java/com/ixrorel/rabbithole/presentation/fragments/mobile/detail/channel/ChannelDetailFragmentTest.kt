/*
 * Tests the live channel detail screen. A free channel plays for a guest, with a cookie on its
 * requests. A paid one shows btnPlay with an idle player and sends a guest to login with
 * SubscriptionState(2, "channel"); after sign-in and AccountSteps.bkashPlan the same channel
 * plays. A last test shows that the PiP button raises a dialog until the package manager reports
 * the picture-in-picture feature.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.util.LoginDestinationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** P10: a live channel's detail and playback behind the subscription gate; P36 from its player. */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailFragmentTest {
    @Before
    fun start() = AppHost.start()

    /** The channel the drawer's "Live TV" list shows at this position, as a tap opens it. */
    private fun openFromLiveList(activity: MainActivity, position: Int): ChannelDetailFragment {
        // Live TV is opened first because the position indexes rows of rvLiveMatch, which exists
        // only on that screen.
        BrowsePaths.drawer(activity, "Live TV")
        BrowsePaths.rows(AppHost.current(activity).requireView().findViewById(R.id.rvLiveMatch))[position].performClick()
        AppHost.settle(5000)
        return AppHost.current(activity) as ChannelDetailFragment
    }

    private fun cookie(channel: ChannelDetailFragment): String {
        var cookie = ""
        repeat(50) {
            if (cookie.isEmpty()) {
                AppHost.settle(100)
                cookie = channel.resolver!!.resolveDataSpec(DataSpec(Uri.parse("http://localhost/"))).httpRequestHeaders["cookie"].orEmpty()
            }
        }
        return cookie
    }

    @Test
    fun aFreeChannelPlaysLiveForAGuest() {
        val activity = AppHost.launchMain()
        val channel = openFromLiveList(activity, 0)
        assertEquals(1, BrowsePaths.args(activity).getInt("channel_id"))
        assertEquals("City News 24", channel.binding.textViewTitle.text.toString())
        assertEquals(View.VISIBLE, channel.binding.playerView.visibility)
        assertEquals(Player.STATE_READY, channel.player!!.playbackState)
        assertTrue(channel.player!!.isPlaying)
        assertTrue(cookie(channel).startsWith("CloudFront-Policy="))
    }

    @Test
    fun aPaidChannelSendsAGuestToLoginAndPlaysForASubscriber() {
        val guest = AppHost.launchMain()
        BrowsePaths.drawer(guest, "Sports Live 1")
        val locked = AppHost.current(guest) as ChannelDetailFragment
        assertEquals(View.VISIBLE, locked.binding.btnPlay.visibility)
        // For a guest the paid channel is shown with btnPlay while the player stays idle.
        assertTrue(locked.player!!.playbackState == Player.STATE_IDLE)
        locked.binding.btnPlay.performClick()
        AppHost.settle(1000)
        assertEquals(R.id.loginFragment, guest.navController.currentDestination!!.id)
        // Login receives the screen to return to as SubscriptionState(2, "channel"), carrying the
        // channel id and the content type.
        assertEquals(LoginDestinationState.SubscriptionState(2, "channel"),
            BrowsePaths.args(guest).getSerializable("login_destination_state"))

        AppHost.signIn("01766000903")
        AccountSteps.bkashPlan()
        // A new MainActivity is launched after sign-in and the plan, so the channel screen is
        // built for the subscriber.
        val subscriber = AppHost.launchMain()
        BrowsePaths.drawer(subscriber, "Sports Live 1")
        val channel = AppHost.current(subscriber) as ChannelDetailFragment
        assertEquals(Player.STATE_READY, channel.player!!.playbackState)
        assertTrue(channel.binding.playerView.isShown)
        // The paid stream's cookie comes from get/cfToken, which answers only a subscriber.
        assertTrue(cookie(channel).startsWith("CloudFront-Policy="))
    }

    @Test
    fun thePipButtonEntersPictureInPictureWhereTheDeviceHasIt() {
        val activity = AppHost.launchMain()
        val channel = openFromLiveList(activity, 0)
        val pip = channel.binding.playerView.findViewById<View>(R.id.ivPip)
        pip.performClick()
        AppHost.settle(500)
        // Without FEATURE_PICTURE_IN_PICTURE the tap only shows this dialog; the feature is then
        // switched on in the shadow package manager and the same button is tapped again.
        assertEquals("Your device does not support PiP",
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        pip.performClick()
        AppHost.settle(500)
        assertTrue(activity.isInPictureInPictureMode)
    }
}
