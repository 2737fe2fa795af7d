package com.ixrorel.rabbithole.presentation.fragments.tv.categories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.PagedListFragment
import app.binding.RecyclerBinding
import app.home.browse.HomeItemAdapter
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrowseCategoryFragment : PagedListFragment<RecyclerBinding>(R.layout.fragment_browse_category) {

    @Inject
    lateinit var userFactory: UserFactory

    var categoryAdapter: HomeItemAdapter? = null
    /**
     * Activity-scoped, so navigation is requested by posting to its seventhState rather than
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
        viewModel.seventhState.postValue(NavDestinations.VideoDetailDestination(bundle))
    }

    override fun createBinding(view: View): RecyclerBinding = RecyclerBinding.bind(view)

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
        categoryAdapter!!.onVideoClick = { id, type ->
            openVideoDetail(id, type)
        }
        categoryAdapter!!.onSeriesClick = { id, type ->
            openVideoDetail(id, type)
        }
        categoryAdapter!!.onItemClick = { id, type ->
            openVideoDetail(id, type)
        }

        // Bound to viewLifecycleOwner, so updates stop at view destruction and the adapter is
        // still set when a list arrives; null emissions keep the current list.
        viewModel.repository.getCategoryData("", 11).observe(viewLifecycleOwner, Observer {
            it?.let { videos ->
                categoryAdapter!!.submitList(videos)
            }
        })
    }
}
