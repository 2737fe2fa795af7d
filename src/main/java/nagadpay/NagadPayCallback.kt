/*
 * Supplies values from a NagadPayFragment's navigation arguments, or navigates back, as a
 * no-argument function whose kind is fixed at construction. NagadPayResultHandler passes kinds 4
 * and 5 to its message dialogs, so closing either dialog leaves the fragment.
 */
package nagadpay

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayFragment
import media.route.convert.HtmlUtils

/**
 * kind selects the result, from the fragment's arguments: 0 autoRenewable, 1 contentId, 2 packageId,
 * 3 paymentMethodId, 4 and 5 navigate up, and any other value returns type.
 */
class NagadPayCallback(private val fragment: NagadPayFragment, private val kind: Int) : () -> Any? {
    /**
     * Kind 1 reads contentId, and every other kind, which from invoke means 3, reads
     * paymentMethodId.
     */
    private fun getIntValue(): Int? {
        return when (kind) {
            1 -> fragment.args.contentId
            else -> fragment.args.paymentMethodId
        }
    }

    private fun goBack() {
        when (kind) {
            4 -> {
                HtmlUtils.findNavController(fragment).navigateUp()
            }
            else -> {
                HtmlUtils.findNavController(fragment).navigateUp()
            }
        }
    }

    /**
     * Kinds 4 and 5 return Unit from goBack rather than an argument value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.args.autoRenewable
            1 -> getIntValue()
            2 -> fragment.args.packageId
            3 -> getIntValue()
            4 -> goBack()
            5 -> goBack()
            else -> fragment.args.type
        }
    }
}
