/*
 * Updates the payment screen for each Resource state of the payment request: Loading shows the
 * progress bar, while Failure and Success hide it. A failure, or a success whose status
 * HtmlUtils.isSuccessStatus rejects, shows a message dialog and hands it a BkashPayFragmentAction
 * of kind 3 or 4, which navigates up. An accepted success loads the returned bkashURL into the
 * wvBkash WebView. Each branch casts fragment.binding, so the fragment's view must exist when a
 * resource arrives.
 */
package app.payment.bkash

import device.DeviceInfoUtils
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.BkashPayResponse
import databinding.FragmentBkashPayBinding
import media.route.convert.HtmlUtils
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment
import com.ixrorel.rabbithole.utilities.Resource

internal class BkashPayResourceObserver(
    private val fragment: BkashPayFragment,
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Failure -> {
                val binding = fragment.binding as FragmentBkashPayBinding

                binding.progressBar.hide()

                DeviceInfoUtils.showMessageDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.be_patient),
                    resource.message,
                    BkashPayFragmentAction(fragment, 3),
                )
            }

            is Resource.Loading -> {
                val binding = fragment.binding as FragmentBkashPayBinding

                binding.progressBar.show()
            }

            is Resource.Success -> {
                val binding = fragment.binding as FragmentBkashPayBinding

                binding.progressBar.hide()

                // This cast throws if a success carries any payload type other than
                // BkashPayResponse.
                val data = resource.data as BkashPayResponse

                if (HtmlUtils.isSuccessStatus(data.status)) {
                    binding.wvBkash.loadUrl(data.bkashURL)
                } else {
                    // When the server message is null, the dialog falls back to a fixed text.
                    DeviceInfoUtils.showMessageDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.be_patient),
                        data.message ?: "Something went wrong, Please try again later",
                        BkashPayFragmentAction(fragment, 4),
                    )
                }
            }
        }
    }
}
