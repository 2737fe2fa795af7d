/*
 * Drives the See All list from list load results: loading shows the progress, failure hides it and
 * shows the message in a short snackbar, and success appends every returned item and refreshes the
 * adapter.
 */
package app.seeall.ui

import com.google.android.material.snackbar.Snackbar
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment
import com.ixrorel.rabbithole.utilities.Resource

// Resource<List<*>> success & error handling
class SeeAllResourceErrorObserver(
    private val fragment: SeeAllFragment,
) : (Resource<List<*>>) -> Unit {

    override fun invoke(resource: Resource<List<*>>) {

        when (resource) {

            is Resource.Failure -> {

                fragment.binding!!.progress.hide()

                // The snackbar is attached to the binding's root view, so the !! throws if the
                // binding is null.
                Snackbar.make(fragment.binding!!.root, resource.message, Snackbar.LENGTH_SHORT).show()
            }

            is Resource.Loading -> {

                fragment.binding!!.progress.show()
            }

            is Resource.Success -> {

                fragment.binding!!.progress.hide()

                // An empty result sets loadingMore to false and leaves items unchanged, while a
                // non-empty one sets it to true before appending.
                if (resource.data.isNotEmpty()) {

                    fragment.loadingMore = true

                    fragment.items.addAll(resource.data)

                    fragment.adapter!!.notifyDataSetChanged()

                } else {

                    fragment.loadingMore = false
                }
            }
        }
    }
}
