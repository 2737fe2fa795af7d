/*
 * Tests TV search, which the browse main's SEARCH menu entry opens. The test builds
 * BrowseSearchActivity from the intent the menu started for a result and submits queries to its
 * single BrowseSearchFragment. It then clicks the first card and passes the result back to the
 * main screen. A second test recreates the search screen before searching, to check that the pick
 * is still returned.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.presentation.fragments.tv.search.BrowseSearchFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T12: the SEARCH menu entry finds the catalog's matches; the pick opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseSearchActivityTest {
    @Before
    fun start() = TvHost.start()

    /**
     * Returns the first ImageCardView found depth-first, or null when the tree holds none.
     */
    private fun card(view: View): View? {
        if (view is ImageCardView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) card(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun searchFindsMatchesAndThePickOpensItsDetail() {
        val main = TvHost.launchBrowse("01711900001")
        TvHost.openMenu(main, "SEARCH")
        val started = shadowOf(main).nextStartedActivityForResult
        val search = Robolectric.buildActivity(BrowseSearchActivity::class.java, started.intent).setup().get()
        // The search screen holds exactly one fragment; single() throws if it holds more.
        val fragment = search.supportFragmentManager.fragments.single() as BrowseSearchFragment

        fragment.onQueryTextSubmit("zzzz")
        AppHost.settle()
        // A query with no matches leaves no rows.
        assertEquals(0, fragment.rowsAdapter!!.size())

        fragment.onQueryTextSubmit("Harbour")
        AppHost.settle()
        val row = fragment.rowsAdapter!!.get(0) as ListRow
        // The first row's first item is the matching title.
        assertEquals("Harbour Lights", (row.adapter.get(0) as Video).videoTitle)
        // The first card is clicked, which is the match checked above.
        card(fragment.requireView())!!.performClick()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // The search's result intent is handed to main by hand, since the two activities were
        // built separately.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        AppHost.settle()
        // The detail shown is for video 101, the id the pick carried.
        assertEquals(101, (TvHost.current(main) as BrowseVideoDetailFragment).videoId)
    }

    @Test
    fun aRecreatedSearchStillHandsBackThePick() {
        val main = TvHost.launchBrowse("01711900002")
        TvHost.openMenu(main, "SEARCH")
        val started = shadowOf(main).nextStartedActivityForResult
        // The activity is recreated before any query, so the fragment found below is the new
        // instance.
        val search = Robolectric.buildActivity(BrowseSearchActivity::class.java, started.intent).setup().recreate().get()
        val fragment = search.supportFragmentManager.fragments.single() as BrowseSearchFragment
        fragment.onQueryTextSubmit("Harbour")
        AppHost.settle()
        // onSearchRequested is called before the pick is made.
        search.onSearchRequested()
        card(fragment.requireView())!!.performClick()
        assertTrue(search.isFinishing)
        // The result still carries the picked video_id, 101.
        assertEquals(101, shadowOf(search).resultIntent.getIntExtra("video_id", 0))
    }
}
