package com.ixrorel.rabbithole.presentation.fragments.mobile.categories

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Category
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.presentation.fragments.mobile.BrowsePaths
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P5: the category page, from the drawer and from a home category tile. */
@RunWith(RobolectricTestRunner::class)
class CategoryFragmentTest {
    @Before
    fun start() = AppHost.start()

    private fun CategoryFragment.chips() = categoryAdapter!!.differ.currentList.map { (it as Category).name }
    private fun CategoryFragment.sections() = sectionAdapter!!.differ.currentList.map { (it as VideoSection).title }

    @Test
    fun drawerOpensTheFirstHomeCategorysPage() {
        val activity = AppHost.launchMain()
        BrowsePaths.drawer(activity, "Categories")
        val page = AppHost.current(activity) as CategoryFragment
        assertEquals(R.id.categoryFragment, activity.navController.currentDestination!!.id)
        // The first home category is Movies: its sub-categories as chips, each as a section.
        assertEquals("1", BrowsePaths.args(activity).getString("category_id"))
        assertEquals(listOf("Action", "Comedy", "Thriller"), page.chips())
        assertEquals(listOf("Action", "Comedy", "Thriller"), page.sections())
    }

    @Test
    fun aChipLoadsItsCategoryAndTheSectionsOpenDetailOrSeeAll() {
        val activity = AppHost.launchMain()
        // The home tile "Series" opens its category page.
        BrowsePaths.rows(AppHost.current(activity).requireView().findViewById(R.id.rvCategories))[1].performClick()
        AppHost.settle()
        val page = AppHost.current(activity) as CategoryFragment
        assertEquals("2", BrowsePaths.args(activity).getString("category_id"))
        assertEquals(listOf("Drama Series", "Web Series"), page.sections())

        // A chip selects its category and loads it; the chips stay.
        BrowsePaths.rows(page.requireView().findViewById(R.id.rvCategory))[1].performClick()
        AppHost.settle()
        assertEquals("22", page.categoryAdapter!!.selectedItem)
        assertEquals(listOf("Drama Series", "Web Series"), page.chips())
        assertEquals(listOf("Web Series"), page.sections())

        // A series card opens the series' detail; back on the page (loaded afresh from its
        // argument), a header opens its see-all list of series.
        val section = BrowsePaths.rows(page.requireView().findViewById(R.id.rvVideo))[0]
        BrowsePaths.tapCard(section)
        assertEquals(R.id.detailFragment, activity.navController.currentDestination!!.id)
        assertEquals(202, BrowsePaths.args(activity).getInt("video_id"))
        assertEquals("series", BrowsePaths.args(activity).getString("type"))
        activity.navController.popBackStack()
        AppHost.settle(1000)
        val again = AppHost.current(activity) as CategoryFragment
        BrowsePaths.rows(again.requireView().findViewById(R.id.rvVideo))[0].findViewById<View>(R.id.tvHeader).performClick()
        AppHost.settle()
        assertEquals(R.id.seeAllFragment, activity.navController.currentDestination!!.id)
        BrowsePaths.args(activity).let {
            assertEquals(21, it.getInt("cat_id"))
            assertEquals("Drama Series", it.getString("title"))
            assertEquals("series", it.getString("type"))
        }
    }
}
