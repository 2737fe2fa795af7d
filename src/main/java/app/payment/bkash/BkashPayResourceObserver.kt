package app.payment.bkash

import app.dialog.showMessageDialog
import app.util.isSuccess
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.BkashPayResponse
import com.ixrorel.rabbithole.databinding.BkashPayBinding
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment
import com.ixrorel.rabbithole.utilities.Resource

/**
 * Reacts to each payment request state. The fragment's binding is cast to BkashPayBinding, so it
 * must be set when a state arrives.
 */
internal class BkashPayResourceObserver(
    private val fragment: BkashPayFragment,
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Failure -> {
                val binding = fragment.binding as BkashPayBinding

                binding.progressBar.hide()

                fragment.requireContext().showMessageDialog(
                    fragment.getString(R.string.be_patient),
                    resource.message,
                    BkashPayFragmentAction(fragment, 3),
                )
            }

            is Resource.Loading -> {
                val binding = fragment.binding as BkashPayBinding

                binding.progressBar.show()
            }

            is Resource.Success -> {
                val binding = fragment.binding as BkashPayBinding

                binding.progressBar.hide()

                val data = resource.data as BkashPayResponse

                // A Success resource can still carry a failed status. Only a success status opens
                // the returned bKash URL in the web view.
                if (data.status.isSuccess()) {
                    binding.webView.loadUrl(data.bkashURL)
                } else {
                    // Falls back to a fixed text when the response has no message.
                    fragment.requireContext().showMessageDialog(
                        fragment.getString(R.string.be_patient),
                        data.message ?: "Something went wrong, Please try again later",
                        BkashPayFragmentAction(fragment, 4),
                    )
                }
            }
        }
    }
}
