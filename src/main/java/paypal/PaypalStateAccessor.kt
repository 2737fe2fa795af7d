package paypal

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalPaymentFragment

// The selector picks which of the fragment's plan arguments is returned.
class PaypalStateAccessor(val fragment: PaypalPaymentFragment, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> (fragment.viewModelDelegate.value as PlanState).amount
            1 -> (fragment.viewModelDelegate.value as PlanState).contentId
            2 -> (fragment.viewModelDelegate.value as PlanState).subscriptionPlan
            else -> (fragment.viewModelDelegate.value as PlanState).type
        }
    }
}
