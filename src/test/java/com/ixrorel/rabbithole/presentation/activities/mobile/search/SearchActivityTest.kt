/*
 * Tests phone search end to end. MainActivity's search action starts SearchActivity for a result;
 * the test builds that activity from the captured intent, types a query and settles. The pick is
 * then passed back with receiveResult so the main shell's navigation can be checked. The
 * empty-result and cleared-query states are checked on the search screen's own views.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.search

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Phone search (P11): from the main shell's search action to a picked title's detail. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun start() = AppHost.start()

    /** The search screen MainActivity's search action starts, as the host starts it. */
    private fun openSearch(main: MainActivity): SearchActivity {
        // A RoboMenuItem carrying only the action's id is enough to reach the options handler.
        main.onOptionsItemSelected(RoboMenuItem(R.id.actionSearch))
        // The search screen is started for a result, so it is read from the result-start queue
        // rather than the plain one.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        // Building from the captured intent keeps whatever extras the main shell put on it.
        val search = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        AppHost.settle()
        return search
    }

    @Test
    fun aPickedResultOpensItsDetail() {
        val main = AppHost.launchMain()
        val search = openSearch(main)
        // Setting the text alone starts the search; no submit action is sent.
        search.binding.etSearch.setText("harbour")
        AppHost.settle()
        assertEquals(View.VISIBLE, search.binding.rvSearch.visibility)
        // The query "harbour" matches exactly one title in the catalog.
        assertEquals(1, search.searchAdapter!!.itemCount)
        search.binding.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val shadow = shadowOf(search)
        assertTrue(search.isFinishing)
        // Robolectric does not deliver results between separately built activities, so the
        // search's result code and intent are handed to main by hand.
        shadowOf(main).receiveResult(search.intent, shadow.resultCode, shadow.resultIntent)
        val entry = main.navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        // Title 101 is the single match above; it opens as a video detail.
        assertEquals(101, entry.arguments!!.getInt("video_id"))
        assertEquals("video", entry.arguments!!.getString("type"))
    }

    @Test
    fun noMatchShowsTheEmptyCardAndAnEmptyQueryTheTrendingList() {
        val search = openSearch(AppHost.launchMain())
        // The trending list is filled before any query is typed.
        assertTrue(search.trendingAdapter!!.itemCount > 0)
        search.binding.etSearch.setText("zzzz")
        AppHost.settle()
        assertEquals(View.VISIBLE, search.binding.cvSearchEmptyView.visibility)
        assertEquals(View.GONE, search.binding.rvSearch.visibility)
        // The empty message repeats the query that found nothing.
        assertTrue(search.binding.tvSearchMessage.text.contains("zzzz"))
        // The clear icon empties the query, which brings back the trending list and hides both the
        // empty card and the icon itself.
        search.binding.ivClear.performClick()
        AppHost.settle()
        assertEquals(View.VISIBLE, search.binding.llTrending.visibility)
        assertEquals(View.GONE, search.binding.cvSearchEmptyView.visibility)
        assertEquals(View.GONE, search.binding.ivClear.visibility)
    }
}
