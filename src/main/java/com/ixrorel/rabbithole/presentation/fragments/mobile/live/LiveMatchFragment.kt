/*
 * Lists live channels in one RecyclerView, filled from a single repository request made when the
 * view is created, and opens a channel's screen when a row is tapped. The adapter is created in
 * onViewCreated and released in onDestroyView, and the observer is bound to viewLifecycleOwner so
 * it stops with the view. Loading shows the progress indicator, and success hides it, hands the
 * channels to the adapter's differ and shows the empty view when the list is empty.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.live

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import base.PagedListFragment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource

import dagger.hilt.android.AndroidEntryPoint

import app.adapter2.DistributionAdapter
import app.binding.FragmentLiveMatchBinding

@AndroidEntryPoint
class LiveMatchFragment : PagedListFragment<FragmentLiveMatchBinding> (R.layout.fragment_live_match){

    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Nullable so the view-bound adapter can be dropped in onDestroyView; onViewCreated uses !!
     * because it assigns the adapter first.
     */
    private var adapter: DistributionAdapter? = null

    override fun bindView(view: View): FragmentLiveMatchBinding {
        val binding = FragmentLiveMatchBinding.bind(view)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released once the view is gone, so a recreated view gets a fresh adapter in
        // onViewCreated.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The channels' posters, as the channel rows of DistributionAdapter show them.
        adapter = DistributionAdapter(4)
        binding.rvLiveMatch.adapter = adapter!!
        // A tapped channel opens its channel screen; has_auto_play keeps its default.
        adapter!!.itemClickListener = { channel, _ ->
            findNavController().navigate(
                R.id.channelDetailFragment,
                bundleOf("channel_id" to (channel as ChannelDetail).channelId)
            )
        }

        // Error hides the indicator but leaves the list and the empty view as they were. No
        // channel_id is sent: the answer lists every channel.
        viewModel.repository.getChannelDetail(
            mapOf("channel_id" to "", "device_type" to "2", "country" to viewModel.userFactory.getCountryCode())
        ).observe(viewLifecycleOwner){ resourceChannelDetail ->
            when(resourceChannelDetail) {
                is Resource.Failure -> {
                    binding.piChannel.hide()
                }
                is Resource.Loading -> {
                    binding.piChannel.show()
                }
                is Resource.Success -> {
                    binding.piChannel.hide()
                    // The same channels list feeds both the adapter and the empty check below.
                    val channels = resourceChannelDetail.data.channels
                    // With ?., a null adapter skips the update, while the empty view below is
                    // still set from the new list.
                    adapter?.differ?.submitList(channels)
                    // For example, an empty list shows llEmptyView and a list of three channels
                    // hides it.
                    binding.llEmptyView.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
