/*
 * Returns one of four values tied to the fragment, picked by the integer kind fixed at
 * construction: the host activity's default ViewModel provider factory, the host activity's
 * ViewModelStore, the fragment itself, or the fragment's arguments Bundle.
 */
package app.payment.success

import androidx.fragment.app.Fragment

class FragmentAccessLambda(
    private val fragment: Fragment,
    private val kind: Int,
) : (() -> Any?) {

    /**
     * Kinds 1, 14, 22 and 26 give the arguments. Kinds 4, 7, 15, 23 and 27 give the fragment.
     * Kinds 2, 5, 8, 10, 12, 16, 18, 20, 24 and 28 give the store. Every other value, including
     * negatives and numbers above 28, gives the factory.
     */
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        0 -> fragment.requireActivity().defaultViewModelProviderFactory
        // When no arguments were set, this throws instead of returning null. Kinds 14, 22 and 26
        // do the same.
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        2 -> fragment.requireActivity().viewModelStore
        3 -> fragment.requireActivity().defaultViewModelProviderFactory
        4 -> fragment
        5 -> fragment.requireActivity().viewModelStore
        6 -> fragment.requireActivity().defaultViewModelProviderFactory
        7 -> fragment
        8 -> fragment.requireActivity().viewModelStore
        9 -> fragment.requireActivity().defaultViewModelProviderFactory
        10 -> fragment.requireActivity().viewModelStore
        11 -> fragment.requireActivity().defaultViewModelProviderFactory
        12 -> fragment.requireActivity().viewModelStore
        13 -> fragment.requireActivity().defaultViewModelProviderFactory
        14 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        15 -> fragment
        16 -> fragment.requireActivity().viewModelStore
        17 -> fragment.requireActivity().defaultViewModelProviderFactory
        18 -> fragment.requireActivity().viewModelStore
        19 -> fragment.requireActivity().defaultViewModelProviderFactory
        20 -> fragment.requireActivity().viewModelStore
        21 -> fragment.requireActivity().defaultViewModelProviderFactory
        22 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        23 -> fragment
        24 -> fragment.requireActivity().viewModelStore
        25 -> fragment.requireActivity().defaultViewModelProviderFactory
        26 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        27 -> fragment
        28 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
