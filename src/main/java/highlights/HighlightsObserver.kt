package highlights

import androidx.lifecycle.Observer
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.HighlightsFragment
import com.ixrorel.rabbithole.utilities.Resource

/**
 * The highlights page as it loads: the progress indicator while loading, then the highlight
 * categories into the chips and the sections into the list. A failure leaves the lists as they
 * were.
 */
class HighlightsObserver(val fragment: HighlightsFragment) : Observer<Resource<CategoryData>> {
    override fun onChanged(value: Resource<CategoryData>) {
        when (value) {
            is Resource.Loading -> fragment.binding!!.progressIndicator.show()
            is Resource.Failure -> fragment.binding!!.progressIndicator.hide()
            is Resource.Success -> {
                fragment.binding!!.progressIndicator.hide()
                fragment.highlightsAdapter!!.differ.submitList(value.data.categories)
                fragment.categoriesAdapter!!.differ.submitList(value.data.sections)
                // The selection may have changed without the list changing, so every chip is
                // redrawn.
                fragment.highlightsAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
