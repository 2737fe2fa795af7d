/*
 * Shows two lists, partner channels and series, filled from the country-wise data in the
 * activity's MainViewModel repository. The adapters are created with each view, and their click
 * listeners are set before any data arrives. They are released in onDestroyView, so the fragment
 * holds no adapter while it has no view.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution

import app.adapter2.DistributionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.binding.FragmentDistributionBinding
import app.distribution.ItemClickHandler
import app.distribution.ResourceObserver
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import base.PagedListFragment

@AndroidEntryPoint
class DistributionFragment :
    PagedListFragment<FragmentDistributionBinding>(R.layout.fragment_distribution) {

    /**
     * Scoped to the activity, so its repository instance is shared with the activity and its other
     * fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    var channelAdapter: DistributionAdapter? = null
    var contentAdapter: DistributionAdapter? = null

    override fun bindView(view: View): FragmentDistributionBinding = FragmentDistributionBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // New adapters are made for each view; the fields are nullable because onDestroyView
        // clears them.
        channelAdapter = DistributionAdapter(4)
        contentAdapter = DistributionAdapter(5)
        binding.apply {
            rvChannels.adapter = channelAdapter
            rvContents.adapter = contentAdapter
        }
        // A channel opens its channel screen, a series its detail screen.
        val openChannel = ItemClickHandler(this, 0)
        val openSeries = ItemClickHandler(this, 1)
        // The listener's second argument is ignored, and the handler gets null as its first
        // argument.
        channelAdapter?.itemClickListener = { item, _ -> openChannel(null, item) }
        contentAdapter?.itemClickListener = { item, _ -> openSeries(null, item) }

        // The partners and the series of the user's country; an empty list shows its notice.
        val countryObserver = ResourceObserver(this)
        // Tied to viewLifecycleOwner, so results stop arriving once this view is destroyed.
        mainViewModel
            .repository
            .getCountryWiseData()
            .observe(viewLifecycleOwner, Observer { countryObserver(it) })
    }

    /**
     * The fragment can outlive its view on the back stack, so the adapters are dropped here with
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        channelAdapter = null
        contentAdapter = null
    }
}
