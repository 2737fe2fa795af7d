package app.payment.success

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment

class FragmentStateLambda(
    private val fragment: PaymentSuccessFragment,
    private val kind: Int,
) : (() -> Any?) {

    /**
     * kind selects one of the fragment's arguments: 0 gives contentId, 1 gives message, 2 gives
     * status, and any other value gives contentType.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.args.contentId
        1 -> when (kind) {
            1 -> fragment.args.message
            else -> fragment.args.contentType
        }
        2 -> fragment.args.status
        else -> when (kind) {
            1 -> fragment.args.message
            else -> fragment.args.contentType
        }
    }
}
