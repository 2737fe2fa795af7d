/*
 * Handles a click on an item in the distribution screen by navigating from the fragment. Kind 0
 * opens the channel detail destination with the channel id, and any other kind opens the detail
 * destination as a series with auto-play off.
 */
package app.distribution

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.ChannelDetail
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.distribution.DistributionFragment
import kotlin.jvm.internal.Lambda

class ItemClickHandler(val fragment: DistributionFragment, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(view: Any?, content: Any?): Any? {
        when (kind) {
            0 -> {
                // The clicked view is ignored. Content of the wrong type for the kind throws
                // ClassCastException here.
                val channel = content as ChannelDetail
                fragment.findNavController().navigate(
                    R.id.channelDetailFragment,
                    bundleOf(Pair("channel_id", channel.channelId)),
                    null
                )
            }
            else -> {
                val id = (content as Series).id
                val fragment2 = fragment
                fragment2.findNavController().navigate(
                    R.id.detailFragment,
                    bundleOf(
                        Pair("video_id", id),
                        Pair("type", "series"),
                        Pair("has_auto_play", false)
                    ),
                    null
                )
            }
        }
        return Unit
    }
}
