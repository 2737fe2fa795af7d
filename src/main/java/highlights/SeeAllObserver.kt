package highlights

import androidx.lifecycle.Observer
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.SeeAllHighlightsFragment
import com.ixrorel.rabbithole.utilities.Resource

/**
 * One page of a highlight section's see-all list: its videos (the first section of the answer)
 * are appended to the grid. A page with videos lets the next one load; an empty page ends the
 * paging.
 */
class SeeAllObserver(val fragment: SeeAllHighlightsFragment) : Observer<Resource<CategoryData>> {
    override fun onChanged(value: Resource<CategoryData>) {
        when (value) {
            is Resource.Loading -> fragment.binding!!.progressIndicator.show()
            is Resource.Failure -> fragment.binding!!.progressIndicator.hide()
            is Resource.Success -> {
                fragment.binding!!.progressIndicator.hide()
                val videos = value.data.sections.firstOrNull()?.videos.orEmpty()
                if (videos.isNotEmpty()) {
                    fragment.loadMore = true
                    fragment.contents.addAll(videos)
                    fragment.seeAllAdapter!!.notifyDataSetChanged()
                } else {
                    fragment.loadMore = false
                }
            }
        }
    }
}
