package app.payment.success

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment

class FragmentStateLambda(
    private val fragment: PaymentSuccessFragment,
    private val kind: Int,
) : (() -> Any?) {

    /**
     * kind selects a component of viewModel.value: 0 gives first, 1 gives fourth, 2 gives third,
     * and any other value gives second.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.viewModel.value.first
        1 -> when (kind) {
            1 -> fragment.viewModel.value.fourth
            else -> fragment.viewModel.value.second
        }
        2 -> fragment.viewModel.value.third
        else -> when (kind) {
            1 -> fragment.viewModel.value.fourth
            else -> fragment.viewModel.value.second
        }
    }
}
