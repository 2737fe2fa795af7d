/*
 * Wraps fragment access in a no-argument function chosen by kind, so callers such as a dialog
 * action can run it later. Argument reads go through navArgs at each invocation.
 */
package app.payment.bkash

import androidx.navigation.fragment.findNavController
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment

// Kinds 3 and 4 navigate back; every other kind returns a navigation argument.
internal class BkashPayFragmentAction(
    private val fragment: BkashPayFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.navArgs.autoRenewable
            1 -> fragment.navArgs.contentId
            2 -> fragment.navArgs.packageId
            3, 4 -> {
                fragment.findNavController().navigateUp()
                // The Boolean from navigateUp is dropped, so the caller cannot tell whether
                // anything was popped.
                Unit
            }
            else -> fragment.navArgs.type
        }
}
