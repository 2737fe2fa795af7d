/*
 * Updates the See All screen from category load results. The progress indicator is shown while
 * loading and hidden on failure or success. A success with sections appends videos to the
 * fragment's items and refreshes the adapter.
 */
package app.seeall.ui

import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment
import com.ixrorel.rabbithole.utilities.Resource

// CategoryData success & error handling
class SeeAllCategoryObserver(
    private val fragment: SeeAllFragment,
) : (Resource<CategoryData>) -> Unit {

    override fun invoke(resource: Resource<CategoryData>) {

        when (resource) {

            is Resource.Failure -> {

                // Failure only hides the progress and shows no message.
                fragment.binding!!.progress.hide()
            }

            is Resource.Loading -> {

                fragment.binding!!.progress.show()
            }

            is Resource.Success -> {

                fragment.binding!!.progress.hide()

                val videoList = resource.data.sections

                // An empty section list sets loadingMore to false and adds nothing.
                if (videoList.isNotEmpty()) {

                    fragment.loadingMore = true

                    // Only the first section's videos are appended, and any further sections are
                    // ignored.
                    fragment.items.addAll(videoList.first().videos)

                    // Rebinds the whole list after the append; the !! throws if the adapter is
                    // null.
                    fragment.adapter!!.notifyDataSetChanged()

                } else {

                    fragment.loadingMore = false
                }
            }
        }
    }
}
