package app.payment.banglalink

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment

class PaymentStatusAccessor(
    private val fragment: BanglalinkPayFragment,
    private val subscriptionPlan: Int
) : () -> Any? {
    override fun invoke(): Any? {
        fun BanglalinkPayFragment.intArg() =
            fragment.activityViewModel.value.paymentMethodId

        // Index 0 to 3 picks paymentMethodId, type, autoRenewable or contentId; every other value,
        // negatives included, reads subscriptionPlan.
        return when (subscriptionPlan) {
            0 -> fragment.intArg()
            1 -> fragment.activityViewModel.value.type
            2 -> fragment.activityViewModel.value.autoRenewable
            3 -> fragment.activityViewModel.value.contentId
            else -> fragment.activityViewModel.value.subscriptionPlan
        }
    }
}
