/*
 * Shows highlight rows from the activity-scoped BrowseMainViewModel and turns taps into navigation
 * requests. onViewCreated builds a new HomeItemAdapter, gives each of its three click hooks a
 * HighlightActionLambda holding this fragment, then observes highlightsUnified() and shows the
 * spinner for each Resource state. The companion bridge reaches the private openVideoDetail, which
 * posts a VideoDetailDestination to the shared navDestination. The adapter exists only between
 * onViewCreated and onDestroyView.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.highlight

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.binding.FragmentBrowseHighlightBinding
import app.channeldetail.HiltBaseFragment
import app.home.browse.HomeItemAdapter
import app.tv.highlight.HighlightActionLambda
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.HomeItem
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.util.NavDestinations
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.Resource
import javax.inject.Inject

class BrowseHighLightFragment : HiltBaseFragment<FragmentBrowseHighlightBinding>(R.layout.fragment_browse_highlight, 19) {
    internal var adapter: HomeItemAdapter? = null
    /**
     * Scoped to the activity, so navigation requests posted here go to the instance the other
     * browse fragments share.
     */
    private val viewModel: BrowseMainViewModel by activityViewModels()
    @Inject
    lateinit var  userFactory: UserFactory

    override fun bindView(view: View): FragmentBrowseHighlightBinding {
        return FragmentBrowseHighlightBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter built for the destroyed view, since the fragment can outlive its
        // view; the ?. calls below accept the null.
        adapter = null
    }

    private fun openVideoDetail(id: Int, type: String) {
        // postValue dispatches on the main thread, and only the last value posted before that
        // dispatch is delivered. For example, id 7 with type "movie" gives a bundle with
        // content_id 7 and type "movie".
        viewModel.navDestination.postValue(
            NavDestinations.VideoDetailDestination(bundleOf("content_id" to id, "type" to type))
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HomeItemAdapter(userFactory)
        binding.rvVideoSections.adapter = adapter
        adapter?.onVideoClick = HighlightActionLambda(this, 0)
        adapter?.onSeriesClick = HighlightActionLambda(this, 1)
        adapter?.onItemClick = HighlightActionLambda(this, 2)

        viewModel.highlightsUnified().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> {
                    binding.pbLoading.isVisible = true
                }

                is Resource.Success<*> -> {
                    binding.pbLoading.isVisible = false
                    // Success<*> matches any payload, and the cast checks only that it is a List
                    // because element types are erased.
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

        /** Opens the detail of a highlight through the shared navigation requests. */
        fun openVideoDetail(fragment: BrowseHighLightFragment, id: Int, type: String) {
            fragment.openVideoDetail(id, type)
        }
    }
}
