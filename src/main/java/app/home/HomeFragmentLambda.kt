/*
 * Routes each home-screen callback to one behaviour picked by id, casting the single argument to
 * the type that branch expects. Ids 0 to 2 navigate to a video, a series or a section's list; 3
 * opens an address; 4 and 5 update the refresh spinner and show messages; 6 and 7 refresh the
 * slider and distribution lists. Any other id, including a negative one, falls to the
 * video-section list. A mismatched argument type throws ClassCastException. Nullable branches
 * ignore null.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import databinding.FragmentHomeBinding
import android.content.Intent
import browser.UrlOpener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Series
import com.ixrorel.rabbithole.domain.model.Slider
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoSection
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import kotlin.jvm.internal.Lambda
import views.ViewUtils

class HomeFragmentLambda(
    private val fragment: HomeFragment,
    // Selects which of the fragment's callbacks this instance handles.
    private val id: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val video = p1 as Video
                // The false flag asks the detail screen not to start playback, unlike the slider's
                // Watch Now path.
                fragment.goToDetailFragment(video.videoId, false)
            }
            1 -> {
                val series = p1 as Series
                HomeFragment.goToSeriesDetails(fragment, series.id)
            }
            2 -> {
                val section = p1 as VideoSection
                // A section with no series id of its own, such as seriesId 0, opens the see-all
                // list; seriesId 12 goes straight to series 12.
                if (section.seriesId <= 0) {
                    // Any series in the section marks the see-all list as a series list, even if
                    // it also holds videos.
                    val type = if (section.series.isNotEmpty()) "series" else "video"
                    fragment.findNavController().navigate(
                        R.id.seeAllFragment,
                        bundleOf(
                            "cat_id" to section.catId,
                            "content_view_type" to section.viewType,
                            "title" to section.title,
                            "type" to type,
                        ),
                        null,
                    )
                } else {
                    HomeFragment.goToSeriesDetails(fragment, section.seriesId)
                }
            }
            3 -> {
                val url = p1 as String
                // An address no installed app opens is shown in the app's own web view.
                UrlOpener.openInBrowser(fragment.requireActivity(), url) { notOpened ->
                    if (notOpened) fragment.startActivity(
                        Intent(fragment.requireContext(), InternalWebViewActivity::class.java).putExtra("internal_intent_url", url)
                    )
                }
            }
            4 -> {
                val refreshing = p1 as Boolean?
                if (refreshing != null) {
                    (fragment.binding!! as FragmentHomeBinding).swipeRefresh.isRefreshing = refreshing
                }
            }
            5 -> {
                val message = p1 as String?
                if (message != null) {
                    ViewUtils.showMessage((fragment.binding!! as FragmentHomeBinding).root, message)
                }
            }
            6 -> {
                val list = p1 as List<Slider>?
                if (list != null) {
                    // Clears the fragment's own copy first, so the new list replaces the old
                    // sliders rather than adding to them.
                    fragment.sliders.clear()
                    val sliders = fragment.sliders
                    sliders.addAll(list)
                    val adapter = fragment.sliderAdapter!!
                    val items = adapter.items
                    // The adapter keeps its own item list, which is refilled from the fragment's
                    // list and fully redrawn because every item may have changed.
                    items.clear()
                    items.addAll(sliders)
                    adapter.notifyDataSetChanged()
                }
            }
            7 -> {
                val list = p1 as List<*>?
                if (list != null) {
                    // A null list leaves the shown distributions as they are.
                    fragment.distributionAdapter!!.differ.submitList(list)
                }
            }
            else -> {
                val list = p1 as List<*>?
                if (list != null) {
                    fragment.videoSectionAdapter!!.differ.submitList(list)
                }
            }
        }
    }
}
