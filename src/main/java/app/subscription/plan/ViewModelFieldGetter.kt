package app.subscription.plan

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan.SubscriptionPlanFragment

/**
 * Returns a field of the fragment's [PlanFragmentArgs]: [PlanFragmentArgs.contentId] for index 0,
 * [PlanFragmentArgs.type] otherwise.
 */
class ViewModelFieldGetter(
    val fragment: SubscriptionPlanFragment,
    val fieldIndex: Int
) : Function0<Any?> {
    /**
     * Index 0 yields contentId; every other index, including negatives, yields type.
     */
    override fun invoke(): Any? {
        return if (fieldIndex == 0) fragment.args.contentId
        else fragment.args.type
    }
}
