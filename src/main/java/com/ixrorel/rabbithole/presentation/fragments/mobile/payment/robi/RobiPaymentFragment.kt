/*
 * Runs a payment inside a WebView and then moves to the result screen. onViewCreated sets up the
 * WebView and requests a payment from the view model, using the package, method, auto-renew flag
 * and device id. It then reacts to each LiveData state: loading hides the page, content loads the
 * returned URL, and an error shows a toast and goes back. navigationToPaymentResult is called by
 * the WebView client, which turns the gateway's result URL into a status and message for the
 * payment result screen. The lazy argument properties are first read during onViewCreated or
 * later.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi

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
import com.ixrorel.rabbithole.databinding.FragmentRobiPaymentBinding
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import com.ixrorel.rabbithole.utilities.handle
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfoUtils

@AndroidEntryPoint
class RobiPaymentFragment : HiltBaseFragment<FragmentRobiPaymentBinding>(
    R.layout.fragment_robi_payment, 11
) {
    private val paymentViewModel by navArgs<RobiPaymentFragmentArgs>()

    private val packageId: Long by lazy { paymentViewModel.packageId }

    private val paymentMethodId: String by lazy { paymentViewModel.paymentMethodId }

    private val autoRenew: Boolean by lazy { paymentViewModel.autoRenew }

    private val contentId: Int by lazy { paymentViewModel.contentId }

    private val contentType: String by lazy { paymentViewModel.contentType }
    private val viewModel by viewModels<RobiPaymentViewModel>()

    override fun bindView(view: View): FragmentRobiPaymentBinding = FragmentRobiPaymentBinding.bind(view)


    /**
     * Replacing '#' with '?' turns a fragment-style result into a query, so
     * "…#status=failed&message=Declined" gives status "failed" and message "Declined".
     */
    fun navigationToPaymentResult(url: String) {
        val uri = url.replace("#", "?").toUri()
        val statusString = uri.getQueryParameter("status") ?: ""
        val messageString = uri.getQueryParameter("message") ?: ""
        // Status names are compared ignoring case, so a missing or unrecognized status falls back
        // to FAILED rather than throwing.
        val status = SubscriptionStatus.values().firstOrNull {
            it.name.equals(statusString,ignoreCase = true)
        }?: SubscriptionStatus.FAILED
        // The result screen receives the content id and type from this screen's arguments, plus
        // the parsed enum and message, which can be empty.
        findNavController().navigate(
            R.id.paymentSuccessFragment, bundleOf(
                "content_id" to contentId,
                "type" to contentType,
                "status" to status,
                "message" to messageString
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The WebView starts visible, but the loading state hides it until a URL arrives.
            wvRobi.isVisible = true
            wvRobi.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
            }
            // Pages of the gateway load here; its app-redirect URL is the payment result
            // (navigationToPaymentResult).
            wvRobi.webViewClient = PaymentWebViewClient(this@RobiPaymentFragment, 2)
        }
        // The device id is sent along with the purchase details, and the observer is tied to
        // viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.robiPayment(
            packageId,
            paymentMethodId,
            autoRenew,
            DeviceInfoUtils.getDeviceId(requireContext())
        ).observe(viewLifecycleOwner) {
            // While loading, the indicator spins and the page stays hidden. stopLoading both stops
            // and hides the indicator. An error shows a toast, using the generic text when the
            // message is blank, and then navigates up.
            it.handle<String>(
                showContent = {
                    // The gateway page's address: the page is loaded and shown.
                    binding.wvRobi.loadUrl(this)
                    binding.wvRobi.isVisible = true
                },
                showLoading = {
                    binding.piRobi.isIndeterminate = true
                    binding.wvRobi.isVisible = false
                },
                showError = {
                    binding.piRobi.isVisible = false
                    Toast.makeText(
                        requireContext(),
                        this.ifBlank { getString(R.string.generic_error_text) },
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().navigateUp()
                },
                stopLoading = {
                    binding.piRobi.isIndeterminate = false
                    binding.piRobi.isVisible = false
                }
            )
        }
    }
}
