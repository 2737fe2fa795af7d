/*
 * Opens the plan screen from the drawer for a signed-in user, follows its distribution page link
 * and checks the partner channels and series listed. It then opens one series and one channel from
 * those lists. BrowsePaths.rows gives the list rows to tap, and BrowsePaths.args gives the
 * arguments of the destination reached.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P32: distribution partners, from the plan screen the drawer's "Subscribe now" opens. */
@RunWith(RobolectricTestRunner::class)
class DistributionFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun thePlanScreensLinkListsTheCountrysChannelsAndSeries() {
        AppHost.signIn("01766000904")
        val activity = AppHost.launchMain()
        activity.binding!!.navContent.llSubscribeNow.performClick()
        AppHost.settle()
        // The link is found by view id on whichever fragment is current, so no cast to the plan
        // screen's type is needed.
        AppHost.current(activity).requireView().findViewById<View>(R.id.tvDistributionPage).performClick()
        AppHost.settle()
        val page = AppHost.current(activity) as DistributionFragment
        assertEquals(R.id.distributionFragment, activity.navController.currentDestination!!.id)
        // Everything offered in the user's country (BD): three channels and two series.
        assertEquals(3, page.channelAdapter!!.itemCount)
        assertEquals(2, page.contentAdapter!!.itemCount)
        // With items in both lists, both empty-list messages must stay hidden.
        assertEquals(View.GONE, page.binding.tvNoAvailableChannels.visibility)
        assertEquals(View.GONE, page.binding.tvNoAvailableContents.visibility)

        // Row index 1 is the second series, which opens detail with video_id 202 and type series.
        BrowsePaths.rows(page.binding.rvContents)[1].performClick()
        AppHost.settle()
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(202, BrowsePaths.args(activity).getInt("video_id"))
        assertEquals("series", BrowsePaths.args(activity).getString("type"))
        // popBackStack returns to the distribution page, and the fragment is then fetched again
        // from current instead of reusing page.
        activity.navController.popBackStack()
        AppHost.settle()
        // The second channel row opens channel detail with channel_id 2.
        BrowsePaths.rows((AppHost.current(activity) as DistributionFragment).binding.rvChannels)[1].performClick()
        AppHost.settle()
        assertEquals(R.id.channelDetailFragment, activity.navController.currentDestination!!.id)
        assertEquals(2, BrowsePaths.args(activity).getInt("channel_id"))
    }
}
