/*
 * Checks the TV browse flow from a menu entry to a locked video. The test opens the "Action
 * Movies" entry and checks the see-all screen's title. It reads the videos straight from the
 * list's adapter and opens the one with id 102. It then taps Watch Now and checks that playback is
 * refused, with a subscription notice shown in its place. TvHost drives the screens and reports
 * the current fragment and destination. AppHost.settle runs the main looper between steps.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.seeall

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T8: a category menu entry shows all of its videos; a premium one cannot play without a plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseSeeAllFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun categoryEntryShowsItsVideosAndAPremiumOneCannotPlayWithoutAPlan() {
        val activity = TvHost.launchBrowse("01711500005")
        TvHost.openMenu(activity, "Action Movies")
        val seeAll = TvHost.current(activity) as BrowseSeeAllFragment
        assertEquals("Action Movies", seeAll.binding.tvSeeAllTitle.text.toString())
        val list = seeAll.binding.rvSeeAll
        @Suppress("UNCHECKED_CAST")
        val videos = (list.adapter as app.adapter2.DistributionAdapter).differ.currentList as List<Video>
        assertTrue(videos.isNotEmpty())
        // If no video has id 102, indexOfFirst gives -1 and clickRow is handed that position.
        val premium = videos.indexOfFirst { it.videoId == 102 }

        TvHost.clickRow(list, premium)
        val detail = TvHost.current(activity) as BrowseVideoDetailFragment
        assertEquals(102, detail.videoId)
        detail.binding.btnWatchNow.performClick()
        AppHost.settle(1000)
        // After one second of looper time, navigation must not have reached the playback screen.
        assertNotEquals(R.id.playbackVideoFragment, TvHost.destination(activity))
        // The refusal starts BrowseDialogActivity for a result, and its arg_message extra must
        // equal the subscription string resource.
        val notice = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BrowseDialogActivity::class.java.name, notice.component!!.className)
        assertEquals(activity.getString(R.string.please_subscription_from_website), notice.getStringExtra("arg_message"))
    }
}
