package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution

import app.adapter2.DistributionAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDistributionBinding
import base.PagedListFragment

@AndroidEntryPoint
class DistributionFragment :
    PagedListFragment<FragmentDistributionBinding>(R.layout.fragment_distribution) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private var channelAdapter: DistributionAdapter? = null
    private var contentAdapter: DistributionAdapter? = null

    override fun bind(view: View): FragmentDistributionBinding = FragmentDistributionBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelAdapter = DistributionAdapter(4)
        contentAdapter = DistributionAdapter(5)
        binding.apply {
            rvChannels.adapter = channelAdapter
            rvContents.adapter = contentAdapter
        }
        channelAdapter?.itemClickListener = { item, _ ->
            println("ITEM CLICKED: $item")
        }
        contentAdapter?.itemClickListener = { item, _ ->
            println("ITEM CLICKED: $item")
        }

        mainViewModel
            .repository
            .getCountryWiseData()
            .observe(
                viewLifecycleOwner
            ) { resource ->
                resource.peekContent()?.let { response ->
                    response.countryWiseData?.content_partners?.let {
                        channelAdapter?.submitList(it)
                        // The notice shows only when a list arrives empty. A null list leaves both
                        // the list and the notice as they were.
                        binding.tvNoAvailableChannels.isVisible = it.isEmpty()
                    }
                    response.countryWiseData?.masterContentWiseNames?.let {
                        contentAdapter?.submitList(it)
                        binding.tvNoAvailableContents.isVisible = it.isEmpty()

                    }
                }
            }
    }

    /**
     * The adapters are dropped along with the view, and onViewCreated builds new ones each time
     * the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        channelAdapter = null
        contentAdapter = null
    }
}
