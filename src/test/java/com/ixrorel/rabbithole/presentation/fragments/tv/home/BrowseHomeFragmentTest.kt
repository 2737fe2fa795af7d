/*
 * Checks on a TV configuration that the browse home shows its catalog sections and that a card
 * opens the matching video detail. The test reads the first Video from the Trending Video row's
 * VideoAdapter differ before clicking it. It then compares that item's id and title with what
 * BrowseVideoDetailFragment shows, so the check holds whatever that row contains.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.home

import app.adapter.VideoAdapter
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.tv.TvHost
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment
import com.ixrorel.rabbithole.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T4: the home rows of the browse main, from the stand-in's catalog; a card opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TvHost.TV)
class BrowseHomeFragmentTest {
    @Before
    fun start() = TvHost.start()

    @Test
    fun homeShowsTheCatalogSectionsAndACardOpensItsDetail() {
        val activity = TvHost.launchBrowse("01711500001")
        val home = TvHost.current(activity) as BrowseHomeFragment
        val rows = home.binding.rvHomeItem
        // containsAll allows other sections in any order; only these four headers must be present.
        assertTrue(TvHost.headers(rows).containsAll(listOf("Trending Video", "Action", "Series", "Sports")))

        val trending = TvHost.videosOf(rows, "Trending Video")
        // The cast to Video fails if the first item of the row is of another type.
        val first = (trending.adapter as VideoAdapter).differ.currentList[0] as Video
        TvHost.clickRow(trending, 0)
        assertEquals(R.id.browseVideoDetailFragment, TvHost.destination(activity))
        val detail = TvHost.current(activity) as BrowseVideoDetailFragment
        assertEquals(first.videoId, detail.videoId)
        assertEquals(first.videoTitle, detail.binding.tvTitle.text.toString())
    }
}
