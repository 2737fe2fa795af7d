/*
 * Wraps a fragment as a no-argument function whose result is chosen by an integer selector: the
 * fragment itself, its arguments bundle, or its activity's default view-model factory or
 * view-model store.
 */
package app.payment.banglalink

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentAccessor(
    private val fragment: Fragment,
    private val subscriptionPlan: Int
) : () -> Any? {

    /**
     * Throws IllegalStateException instead of returning null when the fragment has no arguments.
     */
    fun getFragmentArguments(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    fun defaultViewModelFactory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    fun viewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore

    override fun invoke(): Any {
        // Any selector not listed, such as 3, 6 or a negative value, falls through to the
        // activity's view-model store.
        return when (subscriptionPlan) {
            0, 2, 5, 12, 17, 19, 24, 26, 28 -> fragment
            1, 8, 11, 15, 16, 18, 22, 23, 25, 27 -> getFragmentArguments()
            4, 7, 10, 14, 21 -> defaultViewModelFactory()
            else -> viewModelStore()
        }
    }
}
