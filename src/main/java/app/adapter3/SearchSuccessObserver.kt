/*
 * Passes the video list of a successful result to the activity's trending adapter; other states
 * are ignored.
 */
package app.adapter3

import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity
import com.ixrorel.rabbithole.utilities.Resource

class SearchSuccessObserver(value: SearchActivity) :
    Function1<Any?, Unit> {
    private val activity = value
    override fun invoke(p1: Any?) {
        val result = p1 as Resource<List<Video>>
        when (result) {
            is Resource.Success -> {
                val shorts = result.data
                activity.trendingAdapter!!.differ.submitList(shorts)
            }
            is Resource.Failure -> {}
            is Resource.Loading -> {}
        }
    }
}
