/*
 * Exercises the video and series detail screen, opened from cards of home sections. The trailer
 * plays by itself, and Skip starts the content from an earlier position, with a cookie on its
 * requests and one more view counted on the server. A paid title sends a guest to login and plays
 * for a subscriber. The watch-list button toggles a favourite on the server, a series lists its
 * episodes, and the player's PiP button enters picture-in-picture. The views and favourites
 * helpers read the repository directly, waiting past Resource.Loading, so the assertions check
 * server state rather than the screen.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoDetailData
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import com.ixrorel.rabbithole.testing.awaitValue
import com.ixrorel.rabbithole.util.LoginDestinationState
import com.ixrorel.rabbithole.utilities.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P9: video / series detail and playback behind the subscription gate; P36 from its player. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    @Before
    fun start() = AppHost.start()

    /** The detail screen of the n-th card of a home section, as a tap opens it. */
    private fun open(activity: MainActivity, section: String, card: Int): DetailFragment {
        // homeSection matches the visible header by exact title; card counts from zero within that
        // row's rvVideos.
        BrowsePaths.tapCard(BrowsePaths.homeSection(activity, section), card)
        return AppHost.current(activity) as DetailFragment
    }

    /**
     * Reads totalView for the title through the repository and waits until the result is no longer
     * Loading; the cast fails the test on any result but Success.
     */
    private fun views(id: Int) = (AppHost.repository.getVideoDetail(id, "BD").awaitValue { it !is Resource.Loading }
        as Resource.Success<VideoDetailData>).data.videoDetail!!.totalView

    /** The cookie header the player's requests carry, once the resolver has fetched it. */
    private fun cookie(detail: DetailFragment): String {
        var cookie = ""
        repeat(50) {
            if (cookie.isEmpty()) {
                AppHost.settle(100)
                // The request resolved here is the fragment's own videoUrl, so the cookie checked
                // is the one the content stream carries.
                cookie = detail.resolver!!.resolveDataSpec(DataSpec(Uri.parse(detail.videoUrl))).httpRequestHeaders["cookie"].orEmpty()
            }
        }
        return cookie
    }

    /** Skip, then wait until the content plays or the gate has left the screen. */
    private fun skipTrailer(detail: DetailFragment) {
        detail.getBinding().btnSkip.performClick()
        // Settles at most 30 times with 100, stopping early once the player plays or the fragment
        // is detached, as happens when the gate navigates to login. The helper asserts nothing.
        repeat(30) { if (detail.isAdded && detail.player?.isPlaying != true) AppHost.settle(100) }
    }

    @Test
    fun aFreeTitleFromHomePlaysItsTrailerThenItsContentWithTheStreamCookie() {
        val activity = AppHost.launchMain()
        val viewsBefore = views(107)
        val detail = open(activity, "Trending Video", 0)
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals("River Cup Final: Highlights", detail.getBinding().tvTitle.text.toString())
        // The trailer starts by itself, with Skip to the content.
        assertTrue(detail.detailViewModel.isTrailerPlaying.value!!)
        assertEquals(Player.STATE_READY, detail.player!!.playbackState)
        assertEquals(View.VISIBLE, detail.getBinding().btnSkip.visibility)
        AppHost.settle(4000)
        // The trailer's position after this settle is the mark that the content's position must
        // fall below after Skip.
        val trailerAt = detail.player!!.currentPosition

        skipTrailer(detail)
        assertFalse(detail.detailViewModel.isTrailerPlaying.value!!)
        assertTrue(detail.player!!.isPlaying)
        // The content starts from its beginning, not where the trailer was.
        assertTrue(detail.player!!.currentPosition < trailerAt)
        assertTrue(detail.mainViewModel.isPlaying)
        assertTrue(cookie(detail).startsWith("CloudFront-Policy="))
        // Setting up the playback counted one view on the server.
        assertEquals(viewsBefore + 1, views(107))
    }

    // A signed-in user without a plan at the same gate: SubscriptionPlanFragmentTest.
    @Test
    fun aPaidTitleSendsAGuestToLogin() {
        val guest = AppHost.launchMain()
        // Card 1 of "Action" is the paid title, id 102 per the SubscriptionState below; card 0 is
        // 101, the one the watch-list test uses.
        val detail = open(guest, "Action", 1)
        assertEquals("Last Train North", detail.getBinding().tvTitle.text.toString())
        // The trailer plays for anyone; the content does not.
        assertEquals(Player.STATE_READY, detail.player!!.playbackState)
        skipTrailer(detail)
        assertEquals(R.id.loginFragment, guest.navController.currentDestination!!.id)
        assertEquals(LoginDestinationState.SubscriptionState(102, "video"),
            BrowsePaths.args(guest).getSerializable("login_destination_state"))
    }

    @Test
    fun aSubscriberPlaysAPaidTitle() {
        // Sign-in and the plan come before launchMain, so home and detail start for a subscriber.
        AppHost.signIn("01766000901")
        AccountSteps.bkashPlan()
        val activity = AppHost.launchMain()
        val detail = open(activity, "Action", 1)
        skipTrailer(detail)
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertFalse(detail.detailViewModel.isTrailerPlaying.value!!)
        assertTrue(detail.player!!.isPlaying)
        // The paid stream's cookie comes from get/cfToken, which answers only a subscriber.
        assertTrue(cookie(detail).startsWith("CloudFront-Policy="))
    }

    @Test
    fun theWatchListButtonTogglesTheFavouriteOnTheServerAndSendsAGuestToLogin() {
        val guest = AppHost.launchMain()
        // For a guest the watch-list tap leads to login.
        open(guest, "Action", 0).getBinding().btnAddToWatch.performClick()
        AppHost.settle(1000)
        assertEquals(R.id.loginFragment, guest.navController.currentDestination!!.id)

        AppHost.signIn("01766000902")
        val activity = AppHost.launchMain()
        val detail = open(activity, "Action", 0)
        // Fetches the signed-in user's "favlist" list and maps it to video ids; getUser()!! needs
        // the sign-in above.
        fun favourites() = (AppHost.repository.getSeeAll(mapOf("flag" to "favlist", "userId" to AppHost.userFactory.getUser()!!.id))
            .awaitValue { it !is Resource.Loading } as Resource.Success<List<Video>>).data.map { it.videoId }
        assertEquals(detail.getString(R.string.add_to_watchlist), detail.getBinding().btnAddToWatch.text.toString())
        detail.getBinding().btnAddToWatch.performClick()
        AppHost.settle()
        // After one tap the server's list is exactly [101]; a second tap empties it, and the
        // button label follows each state.
        assertEquals(listOf(101), favourites())
        assertEquals(detail.getString(R.string.remove_from_watchlist), detail.getBinding().btnAddToWatch.text.toString())
        detail.getBinding().btnAddToWatch.performClick()
        AppHost.settle()
        assertEquals(emptyList<Int>(), favourites())
        assertEquals(detail.getString(R.string.add_to_watchlist), detail.getBinding().btnAddToWatch.text.toString())
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodesAndAnEpisodeTapLoadsIt() {
        val activity = AppHost.launchMain()
        BrowsePaths.tapCard(BrowsePaths.homeSection(activity, "Series"), 0)
        val detail = AppHost.current(activity) as DetailFragment
        assertEquals("series", BrowsePaths.args(activity).getString("type"))
        assertEquals("The River House", detail.getBinding().tvTitle.text.toString())
        assertEquals(View.VISIBLE, detail.getBinding().tvSeason.visibility)
        // The episodes come from the view model's items, three for the first "Series" card.
        assertEquals(listOf("The Return", "Old Letters", "High Water"), detail.detailViewModel.items.map { it.title })
        BrowsePaths.rows(detail.getBinding().rvEpisodes)[0].performClick()
        // An episode tap reloads the same fragment instance: its videoId becomes 3001 and the
        // title becomes that episode's.
        AppHost.settle(5000)
        assertEquals(3001, detail.videoId)
        assertEquals("The Return", detail.getBinding().tvTitle.text.toString())
    }

    @Test
    fun thePlayersPipButtonPutsTheScreenInPictureInPicture() {
        val activity = AppHost.launchMain()
        val detail = open(activity, "Trending Video", 0)
        // The content is started before the PiP button is tapped.
        skipTrailer(detail)
        detail.getBinding().playerView.findViewById<View>(R.id.ivPip).performClick()
        AppHost.settle(500)
        assertTrue(activity.isInPictureInPictureMode)
    }
}
