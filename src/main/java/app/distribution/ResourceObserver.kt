package app.distribution

import android.view.View
import android.widget.Toast
import app.binding.DistributionBinding
import cf.q_2
import com.ixrorel.rabbithole.domain.model.CountryWise
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution.DistributionFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda
import nf.l_2

class ResourceObserver(val fragment: DistributionFragment) : Lambda<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // A null value matches no branch and only returns.
        val viewModelResponse = item as Resource<CountryWise>?
        when (viewModelResponse) {
            is Resource.Loading -> {
                // Loading only shows progress; the lists keep their current contents.
                DistributionFragment.binding(fragment).progress.show()
            }
            is Resource.Failure -> {
                DistributionFragment.binding(fragment).progress.hide()
                // Progress is hidden before the failure message is shown, so the spinner does not
                // stay up behind the toast.
                Toast.makeText(fragment.requireContext(), viewModelResponse.message, Toast.LENGTH_SHORT).show()
            }
            is Resource.Success -> {
                DistributionFragment.binding(fragment).progress.hide()
                val channels = viewModelResponse.data.channels
                val series = viewModelResponse.data.series
                // Channels and series are handled independently: an empty list hides its
                // RecyclerView and shows its empty-state text instead.
                if (channels.isEmpty()) {
                    (fragment._binding!! as DistributionBinding).rvChannels.visibility = View.GONE
                    (fragment._binding!! as DistributionBinding).tvNoAvailableChannels.visibility = View.VISIBLE
                } else {
                    // Both adapters must be set before a Success arrives, or !! throws.
                    fragment.channelAdapter!!.differ().submitList(channels)
                    (fragment._binding!! as DistributionBinding).tvNoAvailableChannels.visibility = View.GONE
                    (fragment._binding!! as DistributionBinding).rvChannels.visibility = View.VISIBLE
                }
                if (series.isEmpty()) {
                    (fragment._binding!! as DistributionBinding).rvContents.visibility = View.GONE
                    (fragment._binding!! as DistributionBinding).tvNoAvailableContents.visibility = View.VISIBLE
                    return q_2.a
                } else {
                    fragment.contentAdapter!!.differ().submitList(series)
                    (fragment._binding!! as DistributionBinding).tvNoAvailableContents.visibility = View.GONE
                    (fragment._binding!! as DistributionBinding).rvContents.visibility = View.VISIBLE
                    return q_2.a
                }
            }
        }
        return q_2.a
    }
}
