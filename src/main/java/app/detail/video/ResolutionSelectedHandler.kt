/*
 * Handles a tapped resolution: it marks it selected, redraws the list, caps the player's video
 * size and bitrate at that resolution's values and then hides the resolution panel.
 */
package app.detail.video

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.FragmentVideoDetailBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Resolution
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment

class ResolutionSelectedHandler(private val fragment: DetailFragment) : Function2<View, Any?, Unit> {
    override fun invoke(p1: View, p2: Any?) {
        val r = p2 as Resolution
        fragment.resolutionsAdapter!!.selectedItem = r
        fragment.resolutionsAdapter!!.notifyDataSetChanged()
        // Starts from the track selector's current parameters so other settings stay as they are;
        // only the two video caps change.
        fragment.player?.trackSelectionParameters = fragment.trackSelector!!.parameters.buildUpon().setMaxVideoSize(r.width, r.height).setMaxVideoBitrate(r.bitrate).build()
        (fragment.binding!! as FragmentVideoDetailBinding).playerView.findViewById<LinearLayoutCompat>(R.id.llResolution).visibility = View.GONE
    }
}
