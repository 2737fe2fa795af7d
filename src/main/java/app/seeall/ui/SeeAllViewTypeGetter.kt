/*
 * Maps the shared view model's viewType to its ContentViewType constant through getViewType and
 * returns it as Any.
 */
package app.seeall.ui

import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment
import com.ixrorel.rabbithole.utilities.ContentViewType

// Resolves the right view type constant
class SeeAllViewTypeGetter(
    private val fragment: SeeAllFragment,
) : () -> Any {

    override fun invoke(): Any {
        return ContentViewType.getViewType(SeeAllFragment.getSharedViewModel(fragment).viewType)
    }
}
