/*
 * Reads one field of the activity view model chosen by an integer selector: 0 gives
 * paymentMethodId, 1 type, 2 autoRenewable, 3 contentId, and any other value subscriptionPlan.
 */
package app.payment.banglalink

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment

class PaymentStatusAccessor(
    private val fragment: BanglalinkPayFragment,
    private val subscriptionPlan: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The local extension ignores its receiver and reads through the fragment property, so it
        // returns the same value as reading paymentMethodId directly.
        fun BanglalinkPayFragment.intArg() =
            fragment.activityViewModel.paymentMethodId

        return when (subscriptionPlan) {
            0 -> fragment.intArg()
            1 -> fragment.activityViewModel.type
            2 -> fragment.activityViewModel.autoRenewable
            3 -> fragment.activityViewModel.contentId
            else -> fragment.activityViewModel.subscriptionPlan
        }
    }
}
