/*
 * Updates the redeem-code fragment for each state of the redeem request. Loading disables the
 * redeem button and shows the loading view. Failure and Success both re-enable the button and hide
 * the loading view. After that, a failure shows an error dialog with its message. A success checks
 * the response status. A passing status navigates to the payment success screen with the content
 * id, type, status and message; any other status shows an error dialog. Any other state type
 * changes nothing.
 */
package app.presentation.redeem

import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeFragment
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import device.DeviceInfoUtils
import media.route.convert.HtmlUtils

class RedeemResultHandler(
    val fragment: RedeemCodeFragment
) : Function1<Resource<*>, Unit> {
    override fun invoke(state: Resource<*>) {
        when (state) {
            is Resource.Failure -> {
                // binding!! throws if the fragment's view binding is null when this state arrives.
                fragment.binding!!.apply {
                    btnRedeem.isEnabled = true
                    loadingView.hide()
                }
                DeviceInfoUtils.showMessageDialog(
                    fragment.requireContext(),
                    "Error",
                    state.message,
                    null
                )
            }
            is Resource.Loading -> {
                fragment.binding!!.apply {
                    btnRedeem.isEnabled = false
                    loadingView.show()
                }
            }
            is Resource.Success -> {
                fragment.binding!!.apply {
                    btnRedeem.isEnabled = true
                    loadingView.hide()
                }
                // This cast throws if a success carries data that is not a SuccessResponse.
                val response = state.data as SuccessResponse
                if (HtmlUtils.isSuccessStatus(response.status)) {
                    val status = SubscriptionStatus.SUCCEEDED
                    // A null server message becomes an empty string, so the bundle always holds a
                    // String under "message".
                    val message = response.message ?: ""

                    HtmlUtils.findNavController(fragment).navigate(
                        R.id.paymentSuccessFragment,
                        bundleOf(
                            "content_id" to fragment.contentId,
                            "type" to fragment.contentType,
                            "status" to status,
                            "message" to message
                        ),
                        null
                    )
                } else {
                    // The request succeeded but the status did not pass. The dialog shows the
                    // server message, or the unknown-error string resource if that message is
                    // null.
                    DeviceInfoUtils.showMessageDialog(
                        fragment.requireContext(),
                        "Error",
                        response.message
                            ?: fragment.getString(R.string.unknown_error),
                        null
                    )
                }
            }
            else -> {}
        }
    }
}
