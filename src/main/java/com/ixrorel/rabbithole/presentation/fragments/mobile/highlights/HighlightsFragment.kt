package com.ixrorel.rabbithole.presentation.fragments.mobile.highlights

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.PagedListFragment
import app.category.SelectionAdapter
import com.ixrorel.rabbithole.R
import app.adapter2.ViewCallback
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHighlightsBinding
import presentation.browse.HighlightsFragmentArgs
import highlights.HighlightsFragmentDirections
import highlights.HighlightsObserver
import javax.inject.Inject
import app.adapter.VideoSectionAdapter

@AndroidEntryPoint
class HighlightsFragment : PagedListFragment(R.layout.fragment_highlights) {

    @Inject
    lateinit var userFactory: UserFactory

    private val navArgs: HighlightsFragmentArgs by navArgs()
    /**
     * Read once from the nav args and fixed for the fragment's lifetime; it is the initial
     * selection and is passed on to the see-all screen.
     */
    private val contentType by lazy { navArgs.type }
    private var highlightsAdapter: SelectionAdapter? = null
    private var categoriesAdapter: VideoSectionAdapter? = null
    /**
     * Valid only between onViewCreated and onDestroyView; the !! throws if read outside that
     * window.
     */
    private val binding get() = viewBinding!! as FragmentHighlightsBinding
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun bindView(view: View) = FragmentHighlightsBinding.bind(view)

    /**
     * Adapters are dropped with the view and rebuilt in onViewCreated, so none outlives the view
     * it was attached to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categoriesAdapter = null
        highlightsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        highlightsAdapter = SelectionAdapter()
        categoriesAdapter = VideoSectionAdapter(userFactory)
        binding.rvCategories.adapter = highlightsAdapter!!
        binding.rvVideoSections.adapter = categoriesAdapter!!
        // Set before the first observeHighlights so the preselected entry matches the type being
        // loaded.
        highlightsAdapter!!.selectedItem = contentType
        highlightsAdapter!!.viewCallback =
            ViewCallback { view, item, position, viewCode ->
                val shouldUpdate = highlightsAdapter?.shouldUpdate(item as? String)
                // shouldUpdate is nullable; a missing adapter or a non-String item gives null and
                // is skipped.
                if (shouldUpdate == true) {
                    highlightsAdapter?.setNewSelection(item as? String)
                    // Re-read after setNewSelection, and only a String item triggers a reload.
                    val updatedItem = highlightsAdapter?.getItem(position)
                    if (updatedItem is String) {
                        // Each accepted selection adds another observer, bound to
                        // viewLifecycleOwner.
                        observeHighlights(updatedItem)
                    }
                }
            }
        // Movies and series open the same detail destination and differ only by the "type" string.
        categoriesAdapter!!.onVideoClick = { _, videoId, _ ->
            navigateToDetail(videoId, "movie")
        }
        categoriesAdapter!!.onSeriesClick = { _, videoId, _ ->
            navigateToDetail(videoId, "series")
        }
        // Item and header clicks lead to the same see-all screen, with the key as page title;
        // non-String keys are ignored.
        categoriesAdapter!!.onItemClick = { _, key, _ ->
            if (key is String)
                findNavController().navigateSafe(
                    HighlightsFragmentDirections.actionHighlightsFragmentToSeeAllHighlightsFragment(
                        contentType = contentType,
                        pageTitle = key,
                        sectionType = FavouriteType.VIDEOS_AND_SERIES.type
                    )
                )
        }
        categoriesAdapter!!.onHeaderClick = { key, _ ->
            if (key is String)
                findNavController().navigateSafe(
                    HighlightsFragmentDirections.actionHighlightsFragmentToSeeAllHighlightsFragment(
                        contentType = contentType,
                        pageTitle = key,
                        sectionType = FavouriteType.VIDEOS_AND_SERIES.type
                    )
                )
        }
        observeHighlights(contentType)
    }

    private fun observeHighlights(type: String) {
        mainViewModel.getHighlightsUnified(type = type)
            .observe(viewLifecycleOwner, HighlightsObserver(this@HighlightsFragment))
    }

    private fun navigateToDetail(videoId: Int, type: String) {
        findNavController().navigate(
            R.id.detailFragment,
            bundleOf("video_id" to videoId, "type" to type),
            null
        )
    }
}
