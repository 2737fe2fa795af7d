package com.ixrorel.rabbithole.presentation.fragments.mobile.highlights

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.category.SelectionAdapter
import com.ixrorel.rabbithole.R
import app.adapter2.ViewCallback
import app.binding.FragmentHighlightsBinding
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import presentation.browse.HighlightsFragmentArgs
import highlights.HighlightsFragmentDirections
import highlights.HighlightsObserver
import javax.inject.Inject
import app.adapter.VideoSectionAdapter

@AndroidEntryPoint
class HighlightsFragment : HiltBaseFragment<FragmentHighlightsBinding>(R.layout.fragment_highlights, 30) {

    @Inject
    lateinit var userFactory: UserFactory

    val navArgs = navArgs<HighlightsFragmentArgs>()
    /**
     * Read once from the nav args and fixed for the fragment's lifetime; it is the initial
     * selection.
     */
    private val contentType by lazy { navArgs.value.categoryId }
    var highlightsAdapter: SelectionAdapter? = null
    var categoriesAdapter: VideoSectionAdapter? = null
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
        // loaded. A tapped category becomes the selection and is loaded.
        highlightsAdapter!!.selectedItem = contentType
        highlightsAdapter!!.onItemClick = ViewCallback(this, 4)
        // Movies and series open the same detail destination and differ only by the "type" string.
        categoriesAdapter!!.onVideoClick = { video ->
            navigateToDetail(video.videoId, "movie")
        }
        categoriesAdapter!!.onSeriesClick = { series ->
            navigateToDetail(series.id, "series")
        }
        // A section header leads to that section's see-all screen, with its title as page title.
        categoriesAdapter!!.onHeaderClick = { section ->
            findNavController().navigateSafe(
                HighlightsFragmentDirections.actionHighlightsFragmentToSeeAllHighlightsFragment(
                    section.catId,
                    section.title,
                    section.viewType,
                    (highlightsAdapter?.selectedItem as? String) ?: contentType
                )
            )
        }
        observeHighlights(contentType)
    }

    fun observeHighlights(type: String) {
        mainViewModel.repository.getHighlightsUnified(
            0, SECTION_LIMIT, userFactory.getCountryCode(), null, "", type, DEVICE_TYPE
        ).observe(viewLifecycleOwner, HighlightsObserver(this@HighlightsFragment))
    }

    /**
     * Navigates unless the controller has already left this screen, as after a second quick tap,
     * when the action is no longer found.
     */
    private fun NavController.navigateSafe(directions: NavDirections) {
        if (currentDestination?.getAction(directions.actionId) != null) {
            navigate(directions)
        }
    }

    companion object {
        /** Items of each highlight section on this screen. */
        const val SECTION_LIMIT = 10
        const val DEVICE_TYPE = 2
    }

    private fun navigateToDetail(videoId: Int, type: String) {
        findNavController().navigate(
            R.id.detailFragment,
            bundleOf("video_id" to videoId, "type" to type),
            null
        )
    }
}
