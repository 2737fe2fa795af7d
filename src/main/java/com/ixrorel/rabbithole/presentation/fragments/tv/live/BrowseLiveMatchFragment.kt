/*
 * Lists the channels for one content id and opens a channel's detail when it is tapped. onCreate
 * reads content_id from the arguments. onViewCreated builds the adapter and asks the
 * fragment-scoped BrowseLiveMatchViewModel for channel details using a parameter map. The observer
 * then switches between spinner, list and empty view. The companion helpers do the toggling, so
 * each state leaves exactly one of the list and the empty view visible.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.live

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FragmentBrowseLiveMatchBinding
import app.channeldetail.HiltBaseFragment
import app.home.browse.BrowseSubAdapter
import app.lambdas.ActionCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.utilities.Resource

class BrowseLiveMatchFragment : HiltBaseFragment<FragmentBrowseLiveMatchBinding>(R.layout.fragment_browse_live_match, 21) {
    private var adapter: BrowseSubAdapter? = null
    private var contentId = 0
    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the activity.
     */
    private val liveMatchViewModel: BrowseLiveMatchViewModel by viewModels()
    val mainViewModel: BrowseMainViewModel by activityViewModels()

    override fun bindView(view: View): FragmentBrowseLiveMatchBinding {
        return FragmentBrowseLiveMatchBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when the fragment has no
        // arguments at all.
        contentId = arguments?.getInt("content_id") ?: -1

        // The type argument is read but not used by this screen.
        arguments?.getString("type", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BrowseSubAdapter(
            kind = 1
        )
        binding.rvLiveMatch.adapter = adapter
        // A channel opens its detail screen.
        adapter?.clickListener = { channel ->
            ActionCallback(this, 17).invoke(channel)
        }

        // A new request map is built each time the view is created. For example, contentId 15
        // sends channel_id "15", while 0 and -1 both fail the check against DEFAULT_ID and send an
        // empty channel_id.
        liveMatchViewModel.getChannelDetail(
            listOf(
                "channel_id" to if (contentId > DEFAULT_ID) "$contentId" else "",
                "device_type" to "11",
                "country" to liveMatchViewModel.userFactory.getCountryCode()
            ).toMap()
        ).observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> {
                    binding.pbLoading.isVisible = true
                }

                is Resource.Success -> {
                    binding.pbLoading.isVisible = false
                    // An empty result and a failure both lead to the empty view, so the user sees
                    // the same screen in either case.
                    if (state.data.isEmpty()) showEmptyView(this) else showMatches(this, state.data)
                }

                is Resource.Failure -> {
                    binding.pbLoading.isVisible = false
                    showEmptyView(this)
                }
            }
        }
    }

    companion object{
        const val DEFAULT_ID = 0

        /**
         * Both helpers use the binding and are called here only from the view-lifecycle observer.
         * Each one hides either the list or the empty view and shows the other.
         */
        fun showMatches(fragment: BrowseLiveMatchFragment, list: List<ChannelDetail>) {
            fragment.binding.llEmptyView.isVisible = false
            fragment.binding.rvLiveMatch.isVisible = true
            fragment.adapter?.differ?.submitList(list)
        }

        fun showEmptyView(fragment: BrowseLiveMatchFragment) {
            fragment.binding.rvLiveMatch.isVisible = false
            fragment.binding.llEmptyView.isVisible = true
        }
    }
}
