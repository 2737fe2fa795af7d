/*
 * Reads one field of the fragment's args on each call: index 0 yields channelId, and any other
 * index yields hasAutoPlay.
 */
package app.channeldetail

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment

class ChannelDetailFieldGetter(val fragment: ChannelDetailFragment, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.args.channelId
        else -> fragment.args.hasAutoPlay
    }
}
