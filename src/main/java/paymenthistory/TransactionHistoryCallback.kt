package paymenthistory

import com.google.android.material.snackbar.Snackbar
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.transactions.MyTransactionsFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

/**
 * Shows the user's payment history (getPaymentHistoryv2) in the fragment's list; a failed request
 * shows its message.
 */
class TransactionHistoryCallback(val fragment: MyTransactionsFragment) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(v0: Any?) {
        when (val it = v0 as Resource<*>) {
            is Resource.Failure -> Snackbar.make(fragment.binding.root, it.message, Snackbar.LENGTH_SHORT).show()
            is Resource.Loading -> {}
            // Success must carry the list of PaymentHistory entries the adapter's view type 6 binds.
            is Resource.Success<*> -> fragment.adapter?.differ?.submitList(it.data as List<Any>)
        }
    }
}
