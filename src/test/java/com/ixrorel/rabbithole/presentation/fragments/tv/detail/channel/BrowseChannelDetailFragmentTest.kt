/*
 * Checks on a TV configuration how the channel detail opened from the Sports Live 1 menu entry
 * shows the channel and guards its watch now button. Both tests start from that screen through the
 * private channel helper. With a plan, watch now moves to the video detail of channel 2. Without a
 * plan, it starts BrowseDialogActivity with the subscription notice and leaves the channel beneath
 * it. Once a subscription is set but the login state is cleared, it opens TvLoginFragment instead,
 * so the plan check comes before the login check.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T9: a channel menu entry shows the channel; watch now asks for a plan first, then for a login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseChannelDetailFragmentTest {
    @Before
    fun start() = TvHost.start()

    /**
     * Fails with a ClassCastException if the menu entry does not lead to
     * BrowseChannelDetailFragment.
     */
    private fun channel(activity: BrowseMainActivity): BrowseChannelDetailFragment {
        TvHost.openMenu(activity, "Sports Live 1")
        return TvHost.current(activity) as BrowseChannelDetailFragment
    }

    @Test
    fun channelShowsItselfAndASubscriberWatchesIt() {
        val activity = TvHost.launchBrowse("01711600001", plan = true)
        val channel = channel(activity)
        assertEquals("Sports Live 1", channel.binding.tvTitle.text.toString())
        assertEquals("Live cricket and football.", channel.binding.tvDescription.text.toString())
        assertEquals(listOf("sports", "cricket", "football"), AppHost.texts(channel.binding.flexTags))
        channel.binding.btnWatchNow.performClick()
        AppHost.settle()
        val detail = TvHost.current(activity) as BrowseVideoDetailFragment
        assertEquals(2, detail.videoId)
        // The video detail is reused for channels and tells them apart by the type channel.
        assertEquals("channel", detail.videoType)
        assertEquals("Sports Live 1", detail.binding.tvTitle.text.toString())
    }

    @Test
    fun watchNowAsksForAPlanFirstThenForALogin() {
        val activity = TvHost.launchBrowse("01711600002")
        val channel = channel(activity)
        channel.binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        val notice = shadowOf(activity).nextStartedActivity
        assertEquals(BrowseDialogActivity::class.java.name, notice.component!!.className)
        assertEquals(activity.getString(R.string.please_subscription_from_website), notice.getStringExtra("arg_message"))
        // The notice is a dialog over the channel: the channel stays beneath it.
        assertSame(channel, TvHost.current(activity))

        // The user factory is changed directly so that the second click finds a subscription but
        // no login, which isolates the login check.
        AppHost.userFactory.setHasSubscription(true)
        AppHost.userFactory.saveLoginState(false)
        channel.binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        assertTrue(TvHost.current(activity) is TvLoginFragment)
    }
}
