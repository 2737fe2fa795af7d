/*
 * Hand-built view binding for the simple_grid_live_match_item layout, keeping the ConstraintLayout
 * root, a ShapeableImageView badge and the video image. inflate creates the view with attachToRoot
 * false, so the caller must add it to parent. Each child lookup throws NullPointerException naming
 * the missing resource, and a root of any other class fails the ConstraintLayout cast.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixrorel.rabbithole.R
import com.google.android.material.imageview.ShapeableImageView

class LiveMatchItemBinding(
    val rootView: ConstraintLayout,
    val ivBadge: ShapeableImageView,
    val ivVideoImage: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LiveMatchItemBinding {
            val view = inflater.inflate(R.layout.simple_grid_live_match_item, parent, false)
            val ivBadge = view.findViewById<ShapeableImageView>(R.id.ivBadge)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBadge)}")
            val ivVideoImage = view.findViewById<AppCompatImageView>(R.id.ivVideoImage)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivVideoImage)}")
            return LiveMatchItemBinding(view as ConstraintLayout, ivBadge, ivVideoImage)
        }
    }
}
