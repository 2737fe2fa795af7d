/*
 * Reacts to each plan-loading state by toggling the fragment's progress bar, filling its plan list
 * or showing the error in a snackbar. It uses the fragment's binding and adapter directly, so it
 * must run only once both exist.
 */
package app.subscription.plan

import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan.SubscriptionPlanFragment
import com.ixrorel.rabbithole.utilities.Resource
import com.google.android.material.snackbar.Snackbar

class ResourceStateObserver(
    val fragment: SubscriptionPlanFragment
) : Function1<Resource<*>?, Unit> {
    override fun invoke(state: Resource<*>?) {
        when (state) {
            is Resource.Success -> {
                fragment.binding.progressBar.hide()

                // The first plan starts out selected. The list must be non-empty, since first()
                // throws on an empty one.
                fragment.adapter!!.selectedPlan = (state.data as List<SubscriptionPlan>).first()
                fragment.adapter!!.differ.submitList(state.data as List<SubscriptionPlan>)
                // Rebinds every row, so rows the differ leaves unchanged still redraw with the new
                // selection.
                fragment.adapter!!.notifyDataSetChanged()

                fragment.binding.rvPlans.scrollToPosition(0)
            }
            is Resource.Failure -> {
                fragment.binding.progressBar.hide()
                Snackbar.make(fragment.binding.root, state.message, Snackbar.LENGTH_SHORT).show()

            }
            is Resource.Loading -> {
                fragment.binding.progressBar.show()

            }
            null -> Unit
        }
    }
}
