package app.tv.highlight

import androidx.fragment.app.FragmentActivity
import browser.UrlOpener
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.fragments.tv.highlight.BrowseHighLightFragment

// kind 0 opens a video, 1 opens a series, anything else opens a URL
class HighlightActionLambda(
    val fragment: BrowseHighLightFragment,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (kind) {
            // For kind 0 the item must be a Video and for kind 1 a Series. Any other type throws
            // ClassCastException.
            0 -> BrowseHighLightFragment.openVideoDetail(fragment, (item as Video).videoId, "video")
            1 -> BrowseHighLightFragment.openVideoDetail(fragment, (item as Series).id, "series")
            else -> {
                // Every kind other than 0 and 1 needs a String item, which is used as the URL.
                val url = item as String
                // requireActivity throws if the fragment is not attached, so this must run only
                // while it is added.
                val activity: FragmentActivity = fragment.requireActivity()
                // When no app can show the page, the TV stays on this screen.
                UrlOpener.openUrl(
                    activity,
                    url
                ) { _: Boolean -> }
            }
        }
    }
}
