/*
 * Observer for two player-related values, chosen by kind. For the mute flag it sets the player
 * volume to zero or back to the fragment's stored volume and swaps the volume icon. For a
 * resolution list it picks a default if needed and passes the list to the resolutions adapter. A
 * null value is ignored in both cases.
 */
package app.detail.video

import android.util.Log
import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Resolution
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment
import com.google.android.material.imageview.ShapeableImageView

// kind 0 observes the mute state, otherwise the available resolutions.
class PlayerStateObserver(private val fragment: DetailFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isMuted = value as Boolean? ?: return
                // With no player the volume step is skipped, but the icon below still changes.
                fragment.player?.volume = if (isMuted) 0f else fragment.volume
                (fragment.binding!! as FragmentVideoDetailBinding).playerView.findViewById<ShapeableImageView>(R.id.ivVolume).setImageResource(if (isMuted) R.drawable.ic_volume_mute else R.drawable.ic_volume_high)
            }

            else -> {
                val data = value as List<Resolution>? ?: return
                Log.e("DetailFragment", "subscribeBitrate: $data")
                if (fragment.resolutionsAdapter!!.selectedItem == null) {
                    // The first resolution becomes the default only when none is chosen yet (a
                    // stream without video tracks has none).
                    fragment.resolutionsAdapter!!.selectedItem = data.firstOrNull()
                }
                fragment.resolutionsAdapter!!.differ().submitList(data)
            }
        }
    }
}
