/*
 * View binding for the simple_video_item layout, keeping its RelativeLayout root and two
 * AppCompatImageView children, the badge and the video image. inflate leaves the view unattached
 * to parent, throws NullPointerException naming any missing child ID, and fails the RelativeLayout
 * cast if the layout root is of another class.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R

class VideoItemBinding(
        val rootView: RelativeLayout,
        val ivBadge: AppCompatImageView,
        val ivVideoImage: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): VideoItemBinding {
            val view = inflater.inflate(R.layout.simple_video_item, parent, false)
            val ivBadge = view.findViewById<AppCompatImageView>(R.id.ivBadge)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBadge)}")
            val ivVideoImage = view.findViewById<AppCompatImageView>(R.id.ivVideoImage)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivVideoImage)}")
            return VideoItemBinding(view as RelativeLayout, ivBadge, ivVideoImage)
        }
    }
}
