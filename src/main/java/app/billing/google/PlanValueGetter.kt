package app.billing.google

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseFragment
import kotlin.jvm.internal.Lambda

/**
 * Reads one value from the fragment's navigation arguments, selected by [kind].
 */
class PlanValueGetter(
    @JvmField val fragment: GoogleInAppPurchaseFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    fun getPlanInt(): Int? = when (kind) {
        0 -> {
            val state = fragment.productViewModelDelegate.value as PlanState
            state.descriptionResId
        }
        else -> {
            val state = fragment.productViewModelDelegate.value as PlanState
            state.titleResId
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> getPlanInt()
            1 -> getPlanInt()
            2 -> (fragment.productViewModelDelegate.value as PlanState).sku
            else -> (fragment.productViewModelDelegate.value as PlanState).type
        }
    }
}
