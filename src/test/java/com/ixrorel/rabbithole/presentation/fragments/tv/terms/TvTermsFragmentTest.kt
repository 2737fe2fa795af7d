/*
 * Checks the TV terms page, which is reached only by navigating straight to its destination. The
 * page loads the terms address into its web view, and the close button returns to the home browse
 * screen.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.terms

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.testing.AppHost
import databinding.FragmentTvTermsBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T18: the terms page (in the TV nav graph; no menu entry opens it) shows the terms in its web view and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class TvTermsFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun termsShowTheirPageAndCloseBack() {
        val activity = TvHost.launchBrowse("01712400001")
        // Navigation goes by destination id because no menu entry leads to this page.
        activity.navigator.navigate(R.id.tvTermsFragment)
        AppHost.settle(1000)
        // The fragment's binding is declared more generally, so it is cast to the terms layout
        // binding to reach wvMain and ibClose.
        val binding = (TvHost.current(activity) as TvTermsFragment).binding as FragmentTvTermsBinding
        assertEquals("https://www.tvstreaming.example/legal?tab=terms", shadowOf(binding.wvMain).lastLoadedUrl)
        binding.ibClose.performClick()
        AppHost.settle(500)
        assertEquals(R.id.homeBrowseFragment, TvHost.destination(activity))
    }
}
