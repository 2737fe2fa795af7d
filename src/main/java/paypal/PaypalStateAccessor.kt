package paypal

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalPaymentFragment

// The selector picks which of the fragment's plan arguments is returned.
class PaypalStateAccessor(val fragment: PaypalPaymentFragment, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.viewModel.paymentMethodId
            1 -> fragment.viewModel.contentId
            2 -> fragment.viewModel.subscriptionPlan
            else -> fragment.viewModel.type
        }
    }
}
