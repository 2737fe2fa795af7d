/*
 * Shows home rows from the activity-scoped BrowseMainViewModel in a vertical list and turns taps
 * into navigation requests. onViewCreated creates the adapter and layout manager and attaches four
 * click hooks that lead to openVideoDetail. It then observes highlightsLiveData and shows the
 * spinner for each Resource state. openVideoDetail posts a VideoDetailDestination with content_id
 * and type to the shared navDestination. The adapter exists only while the view does.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentBrowseHomeBinding
import app.channeldetail.HiltBaseFragment
import app.home.browse.HomeItemAdapter
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.HomeItem
import com.ixrorel.rabbithole.domain.model.Slider
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.Resource
import javax.inject.Inject

class BrowseHomeFragment :  HiltBaseFragment<FragmentBrowseHomeBinding>(R.layout.fragment_browse_home, 20) {
    @Inject
    lateinit var userFactory: UserFactory
    private var adapter: HomeItemAdapter? = null
    private val viewModel: BrowseMainViewModel by activityViewModels()

    override fun bindView(view: View): FragmentBrowseHomeBinding {
        return FragmentBrowseHomeBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter tied to the destroyed view; onViewCreated builds a new one.
        adapter = null
    }

    private fun openVideoDetail(id: Int, type: String) {
        viewModel.navDestination.postValue(
            NavDestinations.VideoDetailDestination(bundleOf("content_id" to id, "type" to type))
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeItemAdapter(userFactory)
        binding.rvHomeItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHomeItem.adapter = adapter
        adapter?.onVideoClick = { video ->
            openVideoDetail(video.videoId, video.type)
        }
        adapter?.onSeriesClick = { series ->
            openVideoDetail(series.id, "series")
        }
        // Banner calls to action carry a web address, which the TV does not open.
        adapter?.onItemClick = { item ->
            (item as? Slider)?.let { openVideoDetail(it.contentId, it.contentType) }
        }
        // Item and banner taps act only on Slider entries, and any other HomeItem fails the as?
        // cast and does nothing. For example, a Slider with contentId 42 and contentType "movie"
        // posts content_id 42 and type "movie".
        adapter?.onBannerClick = { item ->
            (item as? Slider)?.let { openVideoDetail(it.contentId, it.contentType) }
        }
        // Set before observing so the spinner covers the time until the first state arrives.
        binding.pbLoading.isVisible = true
        viewModel.highlightsLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> {
                    binding.pbLoading.isVisible = true
                }

                is Resource.Success<*> -> {
                    binding.pbLoading.isVisible = false
                    // The cast checks only that the payload is a List, because element types are
                    // erased.
                    @Suppress("UNCHECKED_CAST")
                    adapter?.differ?.submitList(state.data as List<HomeItem>)
                }

                is Resource.Failure -> {
                    binding.pbLoading.isVisible = false
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
