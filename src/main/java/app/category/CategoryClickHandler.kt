/*
 * Turns a tap on one kind of category-screen item into navigation, with mySelectedType choosing
 * how the single argument is cast and where it leads. Types 0 and 1 open the detail screen for a
 * Video or a Series. Type 2 opens either a series detail or a see-all list for a VideoSection. Any
 * other value treats the argument as a URL string and hands it to UrlOpener. Every branch returns
 * Unit, so callers get nothing back.
 */
package app.category

import app.navigation.UrlCallback
import browser.UrlOpener
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryFragment
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class CategoryClickHandler(
    val myThisRef: CategoryFragment,
    val mySelectedType: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(v0: Any?): Any? {
        // If mySelectedType does not match the item's real class, the cast in that branch throws
        // ClassCastException; nothing falls through quietly.
        when (mySelectedType) {
            0 -> {
                val video = v0 as Video
                CategoryFragment.navigateToDetail(
                    myThisRef,
                    video.videoId,
                    "video"
                )
                return Unit
            }

            1 -> {
                val series = v0 as Series
                CategoryFragment.navigateToDetail(
                    myThisRef,
                    series.id,
                    "series"
                )
                return Unit
            }

            2 -> {
                val section = v0 as VideoSection
                // A positive seriesId jumps straight to that series, while zero or a negative
                // value opens the see-all list instead. For example, seriesId 0 with an empty
                // series list opens see-all with type "video".
                if (section.seriesId > 0)
                    CategoryFragment.navigateToDetail(
                        myThisRef,
                        section.seriesId,
                        "series"
                    )
                else {
                    val type = if (section.series.isEmpty()) "video" else "series"
                    myThisRef
                        .findNavController()
                        .navigate(
                            R.id.seeAllFragment,
                            bundleOf(
                                Pair("cat_id", section.catId),
                                Pair("content_view_type", section.viewType),
                                Pair("title", section.title),
                                Pair("type", type)
                            ),
                            null
                        )
                }
                return Unit
            }

            else -> {
                val url = v0 as String
                val activity: FragmentActivity = myThisRef.requireActivity()
                UrlOpener.openUrl(activity, url, UrlCallback(5, myThisRef, url))
                return Unit
            }
        }
    }
}
