package app.billing.google

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseFragment
import kotlin.jvm.internal.Lambda

/**
 * Reads one value from the fragment's navigation arguments, selected by [kind]: 0 contentId,
 * 1 paymentMethodId, 2 the plan, any other the type.
 */
class PlanValueGetter(
    @JvmField val fragment: GoogleInAppPurchaseFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    fun getPlanInt(): Int? = when (kind) {
        0 -> fragment.args.contentId
        else -> fragment.args.paymentMethodId
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> getPlanInt()
            1 -> getPlanInt()
            2 -> fragment.args.subscriptionPlan
            else -> fragment.args.type
        }
    }
}
