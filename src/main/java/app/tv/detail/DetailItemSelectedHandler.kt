/*
 * Handles a selected item by copying its id, type and title into the fragment, then asking the
 * detail view model to fetch videos for that id and type. The type given at construction tells
 * which item class to expect. Each branch casts to that class and throws ClassCastException when
 * the item does not match.
 */
package app.tv.detail

import android.view.View
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment

// type 0 handles episode items, any other value handles video items
class DetailItemSelectedHandler(
    private val fragment: BrowseVideoDetailFragment,
    private val type: Int,
) : (View, Any) -> Unit {
    override fun invoke(view: View, item: Any) {
        when (type) {
            0 -> {
                val ep = item as Episode
                // These fields are assigned before fetchVideos, because the call reads the id and
                // type back from the fragment.
                fragment.videoId = ep.id
                fragment.videoType = ep.type
                fragment.videoTitle = ep.title
                fragment.detailViewModel.fetchVideos(fragment.videoId, fragment.videoType)
            }
            else -> {
                // A Video carries its id and title as videoId and videoTitle, not as id and title.
                val v = item as Video
                fragment.videoId = v.videoId
                fragment.videoType = v.type
                fragment.videoTitle = v.videoTitle
                fragment.detailViewModel.fetchVideos(fragment.videoId, fragment.videoType)
            }
        }
    }
}
