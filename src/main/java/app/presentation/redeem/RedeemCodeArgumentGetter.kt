/*
 * Returns one of two values from the fragment's payment view model, chosen by the index fixed at
 * construction.
 */
package app.presentation.redeem

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeFragment

class RedeemCodeArgumentGetter(
    val fragment: RedeemCodeFragment,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only index 0 gives the content id; any other index, even a negative one, gives the type.
        return when (index) {
            0 -> fragment.paymentViewModel.contentId
            else -> fragment.paymentViewModel.type
        }
    }
}
