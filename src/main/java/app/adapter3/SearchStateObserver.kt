/*
 * Updates the search screen from each emitted search result. Loading shows the progress indicator.
 * Success hides it and hands the videos to the search adapter. Failure hides it, shows the empty
 * view and displays the error message. After a success, the query text decides which section is
 * shown: an empty query reveals trending, an empty list shows the empty view, and otherwise the
 * results list appears.
 */
package app.adapter3

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixrorel.rabbithole.extensions.view.showText
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity
import com.ixrorel.rabbithole.utilities.Resource

class SearchStateObserver(value: SearchActivity) :
    Function1<Any?, Unit> {
    private val activity = value
    override fun invoke(p1: Any?) {
        // A value that is not a Resource throws ClassCastException here; the element type is not
        // checked.
        val result = p1 as Resource<List<Video>>
        when (result) {
            is Resource.Success -> {
                activity.binding.progress.hide()
                val videos = result.data
                // Both adapter calls throw if the activity has not yet set searchAdapter.
                activity.searchAdapter!!.differ.submitList(videos)
                activity.searchAdapter!!.notifyDataSetChanged()
                // No query entered: hide results and show the trending section instead
                if (activity.binding.etSearch.text.toString().isEmpty()) {
                    activity.binding.rvSearch.isGone = true
                    activity.binding.ivClear.isGone = true
                    activity.binding.cvSearchEmptyView.isGone = true
                    activity.binding.llTrending.isVisible = true
                }
                else if (videos.isEmpty())
                    activity.showEmptyView()
                else {
                    activity.binding.cvSearchEmptyView.isGone = true
                    activity.binding.rvSearch.isVisible = true
                }
            }
            is Resource.Loading -> {
                activity.binding.progress.show()
            }
            is Resource.Failure -> {
                activity.binding.progress.hide()
                activity.showEmptyView()
                activity.binding.root.showText(result.message)
            }
        }
    }
}
