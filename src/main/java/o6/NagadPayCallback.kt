package o6

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayFragment
import media.route.convert.AppExtensions

/**
 * kind selects the result: 0 plan name, 1 planId, 2 amount, 3 duration, 4 and 5 navigate up, and
 * any other value returns currency.
 */
class NagadPayCallback(private val fragment: NagadPayFragment, private val kind: Int) : () -> Any? {
    private fun getIntValue(): Int? {
        return when (kind) {
            1 -> fragment.paymentViewModel.value.planId
            else -> fragment.paymentViewModel.value.duration
        }
    }

    private fun goBack() {
        when (kind) {
            4 -> {
                AppExtensions.navController(fragment).navigateUp()
            }
            else -> {
                AppExtensions.navController(fragment).navigateUp()
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.paymentViewModel.value.planName
            1 -> getIntValue()
            2 -> fragment.paymentViewModel.value.amount
            3 -> getIntValue()
            // goBack returns Unit, so kinds 4 and 5 yield Unit.
            4 -> goBack()
            5 -> goBack()
            else -> fragment.paymentViewModel.value.currency
        }
    }
}
