/*
 * Tests that BrowsePlayerActivity, built directly from an intent, plays the URL it is given. Its
 * ExoPlayer reaches the ready state, and its resolver adds the access cookie to requests for that
 * URL. An intent without a URL finishes the activity at once.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.player

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** T11: the stand-alone TV player, as its host starts it (nothing in the program does), plays what it is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowsePlayerActivityTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun playsTheStreamItIsHandedAndLeavesWithoutOne() {
        // Pairing and then closing the browse main leaves a logged-in TV for the player to use.
        TvHost.close(TvHost.launchBrowse("01711800003"))
        val url = StubBackend.get().baseUrl() + "media/vod/101/index.m3u8"
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowsePlayerActivity::class.java)
            .putExtra("video_id", 101).putExtra("video_type", "video").putExtra("video_title", "Harbour Lights").putExtra("video_url", url)
        val player = Robolectric.buildActivity(BrowsePlayerActivity::class.java, intent).setup().get()
        // Playback reaches STATE_READY in real time, so it is polled rather than settled once.
        assertTrue(TvHost.waitFor { player.exoPlayer!!.playbackState == Player.STATE_READY })
        assertTrue(TvHost.waitFor {
            // The resolver's cookie header can arrive after playback starts, so it is polled too
            // until it begins with "CloudFront-Policy=".
            player.resolver!!.resolveDataSpec(DataSpec(Uri.parse(url))).httpRequestHeaders["cookie"]!!.startsWith("CloudFront-Policy=")
        })

        // This intent carries a video_id but no video_url, which is enough for the player to
        // finish.
        val empty = Robolectric.buildActivity(BrowsePlayerActivity::class.java, Intent().putExtra("video_id", 101)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
