/*
 * Handles a resolution picked on the channel detail screen. It marks the item as selected in the
 * resolution adapter, caps the player's video size and bitrate to that item, and hides the
 * resolution panel inside the player view.
 */
package app.channeldetail

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.FragmentChannelDetailBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Resolution
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment

class ResolutionSelectedHandler(val fragment: ChannelDetailFragment) : (View, Resolution) -> Unit {
    override fun invoke(view: View, item: Resolution) {
        // Throws if resolutionAdapter is null.
        fragment.resolutionAdapter!!.selectedItem = item
        fragment.resolutionAdapter!!.notifyDataSetChanged()
        // When there is no player, this is skipped, but the adapter and the panel still update.
        fragment.player?.apply {
            val trackSelectorParameters = fragment.trackSelector!!.parameters
            trackSelectionParameters =
                trackSelectorParameters.buildUpon().setMaxVideoSize(item.width, item.height)
                    .setMaxVideoBitrate(item.bitrate).build()
        }
        ((fragment.binding as FragmentChannelDetailBinding).playerView.findViewById<LinearLayoutCompat>(R.id.llResolution)).visibility =
            View.GONE
    }
}
