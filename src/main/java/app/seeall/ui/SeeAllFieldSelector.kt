/*
 * Reads one field of the fragment's shared view model chosen by kind: 0 gives id, 2 gives list, 1
 * gives title, 3 gives subtitle, and any other value gives name.
 */
package app.seeall.ui

import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment

// Selects the proper field between text variant
class SeeAllFieldSelector(
    private val fragment: SeeAllFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {

        return when (kind) {

            0 -> SeeAllFragment.getSharedViewModel(fragment).id

            2 -> SeeAllFragment.getSharedViewModel(fragment).list

            else -> selectText()
        }
    }


    /**
     * Reached only for kinds other than 0 and 2, so its else covers every kind except 1 and 3, for
     * example kind 7 returns name.
     */
    private fun selectText(): String {

        return when (kind) {

            1 -> SeeAllFragment.getSharedViewModel(fragment).title

            3 -> SeeAllFragment.getSharedViewModel(fragment).subtitle

            else -> SeeAllFragment.getSharedViewModel(fragment).name
        }
    }
}
