/*
 * Turns the subscription lookup result into the fragment's pendingValue and then moves the screen
 * to StopAutoRenew, whether the lookup succeeded or failed.
 */
package accountdelete

import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.DeleteState
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

/** Stores the subscription vendor and switches to the stop auto-renew state. */
class VendorResultHandler(
    private val fragment: AccountDeleteFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (val result = obj as Resource<*>) {
            is Resource.Failure -> {
                fragment.binding.piAccountDelete.hide()
                // On failure pendingValue is reset so no earlier vendor lingers;
                // ButtonClickListener's action 3 later reads it.
                fragment.pendingValue = ""
                fragment.viewModel.setDeleteState(DeleteState.StopAutoRenew)
            }
            is Resource.Loading -> fragment.binding.piAccountDelete.show()
            is Resource.Success<*> -> {
                fragment.binding.piAccountDelete.hide()
                // Lowercasing drops case differences, e.g. a vendor of "Vendor" is stored as
                // "vendor".
                fragment.pendingValue = (result.data as SubscriptionInfo).vendor.lowercase()
                fragment.viewModel.setDeleteState(DeleteState.StopAutoRenew)
            }
        }
    }
}
