/*
 * Carries out an SSLCommerz payment in a WebView and forwards its outcome to the result screen.
 * onViewCreated configures the WebView, asks the view model for a payment with the package, method
 * id and auto-renew flag, and observes the returned LiveData. Each state switches the progress
 * indicator and the page: content loads the returned URL, and an error shows a toast and leaves
 * the screen. navigationToPaymentResult is reached through the WebView client, and it turns the
 * gateway's result URL into a status and message. The argument properties are lazy and are first
 * read during onViewCreated or later.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.payment.bkash.PaymentWebViewClient
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.FragmentSslPayBinding
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import com.ixrorel.rabbithole.utilities.handle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SslPayFragment :
    HiltBaseFragment<FragmentSslPayBinding>(R.layout.fragment_ssl_pay, 12) {
    private val paymentViewModel by navArgs<SslPayFragmentArgs>()

    private val contentId: Int by lazy { paymentViewModel.contentId }

    private val contentType: String by lazy { paymentViewModel.contentType }

    private val packageId: Long by lazy { paymentViewModel.packageId }

    private val paymentMethodId: Int by lazy { paymentViewModel.paymentMethodId }

    private val autoRenew: Boolean by lazy { paymentViewModel.autoRenew }
    private val viewModel by viewModels<SslPayViewModel>()

    override fun bindView(view: View): FragmentSslPayBinding = FragmentSslPayBinding.bind(view)


    /**
     * The '#' becomes '?' so values after it parse as a query: "…#status=failed&message=Cancelled"
     * yields status "failed" and message "Cancelled".
     */
    fun navigationToPaymentResult(url : String){
        val uri = url.replace("#", "?").toUri()
        val statusString = uri.getQueryParameter("status") ?: ""
        val messageString = uri.getQueryParameter("message") ?: ""
        // Matching ignores case, and an absent or unknown status becomes FAILED.
        val status = SubscriptionStatus.values().firstOrNull {
            it.name.equals(statusString,ignoreCase = true)
        }?: SubscriptionStatus.FAILED
        // Passes the argument content id and type together with the parsed status and the message,
        // which may be empty, to the payment result screen.
        findNavController().navigate(
            R.id.paymentSuccessFragment, bundleOf(
                "content_id" to contentId,
                "type" to contentType,
                "status" to status,
                "message" to messageString
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The loading state hides this view again until the gateway URL is delivered.
            wvSsl.isVisible = true
            wvSsl.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
            }
            // Pages of the gateway load here; its app-redirect URL is the payment result
            // (navigationToPaymentResult).
            wvSsl.webViewClient = PaymentWebViewClient(this@SslPayFragment, 3)
        }
        // Unlike the Robi flow, no device id is sent here, and the method id is an Int. Observing
        // with viewLifecycleOwner ends updates when the view is destroyed.
        viewModel.sslCommerzPayment(
            packageId,
            paymentMethodId,
            autoRenew
        ).observe(viewLifecycleOwner) {
            // Loading spins the indicator and hides the page. stopLoading both stops and hides the
            // indicator. An error toasts the message, or the generic text if it is blank, and then
            // navigates up.
            it.handle<String>(
                showContent = {
                    // The gateway page's address: the page is loaded and shown.
                    binding.wvSsl.loadUrl(this)
                    binding.wvSsl.isVisible = true
                },
                showLoading = {
                    binding.piSsl.isIndeterminate = true
                    binding.wvSsl.isVisible = false
                },
                showError = {
                    binding.piSsl.isVisible = false
                    Toast.makeText(
                        requireContext(),
                        this.ifBlank { getString(R.string.generic_error_text) },
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().navigateUp()
                },
                stopLoading = {
                    binding.piSsl.isIndeterminate = false
                    binding.piSsl.isVisible = false
                }
            )
        }
    }
}
