/*
 * Opens "Live TV" from the drawer and checks the channel list: three rows, llEmptyView gone, and
 * the third row opening channelDetailFragment with channel_id 3.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.live

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P8: live matches, the channel list of the drawer's "Live TV". */
@RunWith(RobolectricTestRunner::class)
class LiveMatchFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun drawerListsTheChannelsAndATapOpensTheChannel() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "Live TV")
        assertEquals(R.id.liveMatchFragment, activity.navController.currentDestination!!.id)
        val view = AppHost.current(activity).requireView()
        val rows = BrowsePaths.rows(view.findViewById(R.id.rvLiveMatch))
        // The row count depends on the returned channel list and on all rows fitting the fixed
        // 1080 by 6000 layout BrowsePaths applies.
        assertEquals(3, rows.size)
        assertEquals(View.GONE, view.findViewById<View>(R.id.llEmptyView).visibility)
        rows[2].performClick()
        AppHost.settle()
        assertEquals(R.id.channelDetailFragment, activity.navController.currentDestination!!.id)
        assertEquals(3, BrowsePaths.args(activity).getInt("channel_id"))
    }
}
