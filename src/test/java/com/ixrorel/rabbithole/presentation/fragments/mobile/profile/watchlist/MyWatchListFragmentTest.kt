/*
 * Checks, under Robolectric, that the watch list opened from the profile shows the favourites
 * stored for the signed-in user, and that tapping one navigates to the detail screen. The
 * favourite is added through the insert/updateFavorite backend call before the main activity
 * launches, so the list has it on first display.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.watchlist

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.AccountSteps
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Watch list (P17). */
@RunWith(RobolectricTestRunner::class)
class MyWatchListFragmentTest {
    @Before
    fun start() = AppHost.start()

    @Test
    fun theFavouritesAreListedAndOneOpensItsDetail() {
        AppHost.signIn("01711000131")
        // The id is read after sign-in because the favourite request names the user explicitly.
        val userId = AppHost.userFactory.getUser()!!.id
        AccountSteps.call("POST", "insert/updateFavorite", """{"user_id":"$userId","video_id":"102","code":"1"}""")
        val activity = AppHost.launchMain()
        val screen = AccountSteps.openFromProfile(activity) { it.btnWatchList } as MyWatchListFragment
        val list = screen.binding.rvMyWatchList
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        // The detail receives the same video id that was marked as a favourite.
        assertEquals(102, entry.arguments!!.getInt("video_id"))
    }
}
