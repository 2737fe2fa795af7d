package com.ixrorel.rabbithole.presentation.fragments.mobile.live

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import base.PagedListFragment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.Resource

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentLiveMatchBinding

import live.ChannelAdapter
import live.ChannelListener

@AndroidEntryPoint
class LiveMatchFragment : PagedListFragment<FragmentLiveMatchBinding> (R.layout.fragment_live_match){

    private val viewModel by activityViewModels<MainViewModel>()

    private var adapter: ChannelAdapter? = null

    override fun createBinding(view: View): FragmentLiveMatchBinding {
        val binding = FragmentLiveMatchBinding.bind(view)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the destroyed view; a new one is created in onViewCreated.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ChannelAdapter()
        binding.rvLiveMatch.adapter = adapter!!
        // Only video_id is passed. Unlike the home screen, no "type" or "has_auto_play" keys are
        // set.
        adapter!!.adapterListener = ChannelListener { channel ->
            findNavController().navigate(R.id.detailFragment, bundleOf("video_id" to channel.id))
        }

        // Error hides the indicator but leaves the list and the empty view as they were. Null
        // values are ignored.
        viewModel.repository.getChannelDetail(Unit).observe(viewLifecycleOwner){ resourceChannelDetail ->
            when(resourceChannelDetail) {
                is Resource.Error -> {
                    binding.piChannel.hide()
                }
                is Resource.Loading -> {
                    binding.piChannel.show()
                }
                is Resource.Success -> {
                    binding.piChannel.hide()
                    val channels = resourceChannelDetail.data.channels
                    adapter?.submitList(channels)
                    // The empty view appears only after a Success with no channels.
                    binding.llEmptyView.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
                }
                null -> {}
            }
        }
    }
}
