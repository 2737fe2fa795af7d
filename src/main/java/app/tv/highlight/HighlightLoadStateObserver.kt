/*
 * Mirrors the highlight screen's load state onto its progress bar: shown while loading, hidden on
 * failure or success. On success the data's sections are handed to the adapter's differ.
 */
package app.tv.highlight

import android.view.View
import app.binding.FragmentBrowseHighlightBinding
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.tv.highlight.BrowseHighLightFragment
import com.ixrorel.rabbithole.utilities.Resource

class HighlightLoadStateObserver(
    val fragment: BrowseHighLightFragment
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Failure -> (fragment.binding!! as FragmentBrowseHighlightBinding).pbLoading.visibility = View.GONE
            is Resource.Loading -> (fragment.binding!! as FragmentBrowseHighlightBinding).pbLoading.visibility = View.VISIBLE
            is Resource.Success -> {
                (fragment.binding!! as FragmentBrowseHighlightBinding).pbLoading.visibility = View.GONE
                val sections = (resource.data as CategoryData).sections
                // Binding and adapter are both forced non-null, so this must run only while both
                // are set.
                fragment.adapter!!.differ.submitList(sections)
            }
        }
    }
}
