package com.ixrorel.rabbithole.presentation.fragments.tv.categories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.channeldetail.HiltBaseFragment
import app.binding.RecyclerBinding
import app.home.browse.HomeItemAdapter
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.domain.model.Slider
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.Resource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrowseCategoryFragment : HiltBaseFragment<RecyclerBinding>(R.layout.fragment_browse_category, 16) {

    @Inject
    lateinit var userFactory: UserFactory

    internal var categoryAdapter: HomeItemAdapter? = null
    /**
     * Activity-scoped, so navigation is requested by posting to its navDestination rather than
     * navigating from here.
     */
    val viewModel: BrowseMainViewModel by activityViewModels()

    // Posts a navigation event to the video detail screen
    private fun openVideoDetail(contentId: Int, type: String) {
        // Same "content_id" and "type" keys as the channel detail screen posts for this
        // destination.
        val bundle = bundleOf("content_id" to contentId, "type" to type)
        // postValue dispatches later on the main thread; if several posts land before then, only
        // the last is delivered.
        viewModel.navDestination.postValue(NavDestinations.VideoDetailDestination(bundle))
    }

    override fun bindView(view: View): RecyclerBinding = RecyclerBinding.bind(view)

    /**
     * The fragment can outlive its view, so the adapter is dropped here and rebuilt in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        categoryAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryAdapter = HomeItemAdapter(userFactory = userFactory)

        binding.rvVideoSections.adapter = categoryAdapter!!

        // All three click kinds open the same detail screen; the type argument tells them apart.
        categoryAdapter!!.onVideoClick = { video ->
            openVideoDetail(video.videoId, video.type)
        }
        categoryAdapter!!.onSeriesClick = { series ->
            openVideoDetail(series.id, "series")
        }
        // Banner calls to action carry a web address, which the TV does not open.
        categoryAdapter!!.onItemClick = { item ->
            (item as? Slider)?.let { openVideoDetail(it.contentId, it.contentType) }
        }

        // Bound to viewLifecycleOwner, so updates stop at view destruction and the adapter is
        // still set when a list arrives; only a loaded result replaces the current list.
        viewModel.repository.getCategoryData("", 11).observe(viewLifecycleOwner, Observer {
            (it as? Resource.Success<CategoryData>)?.let { videos ->
                categoryAdapter!!.differ.submitList(videos.data.sections)
            }
        })
    }
}
