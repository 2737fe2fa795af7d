/*
 * Applies list load results to the See All fragment: the progress is shown during loading and
 * hidden otherwise, a failure shows its message in a short snackbar, and a non-empty success is
 * added to items.
 */
package app.seeall.ui

import com.google.android.material.snackbar.Snackbar
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment
import com.ixrorel.rabbithole.utilities.Resource

// Resource<List<*>> success & error handling
class SeeAllResourceObserver(
    private val fragment: SeeAllFragment,
) : (Resource<List<*>>) -> Unit {

    override fun invoke(resource: Resource<List<*>>) {

        when (resource) {

            is Resource.Failure -> {

                fragment.binding!!.progress.hide()

                // Uses the failure's message as the snackbar text, shown on the binding's root
                // view.
                Snackbar.make(fragment.binding!!.root, resource.message, Snackbar.LENGTH_SHORT).show()
            }

            is Resource.Loading -> {

                fragment.binding!!.progress.show()
            }

            is Resource.Success -> {

                fragment.binding!!.progress.hide()

                // With no returned items, loadingMore becomes false and the list and adapter are
                // left untouched.
                if (resource.data.isNotEmpty()) {

                    fragment.loadingMore = true

                    fragment.items.addAll(resource.data)

                    // The adapter must be set by now, since !! throws on null, and it redraws
                    // every row.
                    fragment.adapter!!.notifyDataSetChanged()

                } else {

                    fragment.loadingMore = false
                }
            }
        }
    }
}
