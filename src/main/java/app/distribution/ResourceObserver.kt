/*
 * Reacts to each Resource<CountryWise> update for the distribution fragment. Loading shows the
 * progress bar, and failure hides it and toasts the message. Success hides it, then fills or hides
 * the channel list and the series list. It reads the fragment's binding and adapters through !!,
 * so it must only run while they are set.
 */
package app.distribution

import android.view.View
import android.widget.Toast
import com.ixrorel.rabbithole.domain.model.CountryWise
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution.DistributionFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class ResourceObserver(val fragment: DistributionFragment) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val viewModelResponse = item as Resource<CountryWise>?
        when (viewModelResponse) {
            is Resource.Loading -> {
                fragment.binding!!.progress.show()
            }
            is Resource.Failure -> {
                fragment.binding!!.progress.hide()
                Toast.makeText(fragment.requireContext(), viewModelResponse.message, Toast.LENGTH_SHORT).show()
            }
            is Resource.Success -> {
                fragment.binding!!.progress.hide()
                val channels = viewModelResponse.data.channels
                val series = viewModelResponse.data.series
                // The two lists are handled on their own, so an empty channel list shows its empty
                // label even when series exist.
                if (channels.isEmpty()) {
                    fragment.binding!!.rvChannels.visibility = View.GONE
                    fragment.binding!!.tvNoAvailableChannels.visibility = View.VISIBLE
                } else {
                    // submitList only runs for a non-empty list, so an empty result leaves the old
                    // items in the adapter behind the hidden list.
                    fragment.channelAdapter!!.differ().submitList(channels)
                    fragment.binding!!.tvNoAvailableChannels.visibility = View.GONE
                    fragment.binding!!.rvChannels.visibility = View.VISIBLE
                }
                if (series.isEmpty()) {
                    fragment.binding!!.rvContents.visibility = View.GONE
                    fragment.binding!!.tvNoAvailableContents.visibility = View.VISIBLE
                    return Unit
                } else {
                    fragment.contentAdapter!!.differ().submitList(series)
                    fragment.binding!!.tvNoAvailableContents.visibility = View.GONE
                    fragment.binding!!.rvContents.visibility = View.VISIBLE
                    return Unit
                }
            }
            // A null value changes nothing and falls through to return Unit.
            null -> {}
        }
        return Unit
    }
}
