/*
 * Runs a Nagad payment for a package inside a WebView and turns the gateway's final redirect into
 * a move to the payment result screen. On view creation it configures the WebView, attaches the
 * redirect-aware client and asks NagadPayViewModel to start the payment. The observed response
 * goes to NagadPayResultHandler. Package, method, content id and type come from the navigation
 * arguments and are read lazily on first use.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNagadPayBinding
import nagadpay.NagadPayFragmentArgs
import nagadpay.NagadPayResultHandler
import app.payment.bkash.PaymentWebViewClient

@AndroidEntryPoint
class NagadPayFragment : HiltBaseFragment<FragmentNagadPayBinding>(R.layout.fragment_nagad_pay, 8) {

    val args by navArgs<NagadPayFragmentArgs>()
    private val nagadPayViewModel by viewModels<NagadPayViewModel>()

    private val contentId: Int by lazy { args.contentId }
    private val packageId: Long by lazy { args.packageId }
    private val paymentMethodId: Int by lazy { args.paymentMethodId }
    private val type: String by lazy { args.type }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Reads status and message from the redirect URL, treating its fragment part as a query
    fun navigateToResult(url: String) {
        // Every '#' is replaced. Example: a URL ending in #status=success&message=Done becomes
        // ?status=success&message=Done, which yields status "success" and message "Done".
        val parsedUri = Uri.parse(url.replace("#", "?"))
        val status = parsedUri.getQueryParameter("status") ?: ""
        val message = parsedUri.getQueryParameter("message")
        // The status is matched against the enum names ignoring case; a missing or unknown status
        // becomes FAILED.
        val subscriptionStatus = SubscriptionStatus.values().find { it.name.equals(status, true) } ?: SubscriptionStatus.FAILED
        // The result screen gets this fragment's content id and type with the parsed outcome, and
        // a missing message is sent as an empty string.
        findNavController().navigate(
            R.id.paymentSuccessFragment,
            bundleOf(
                "content_id" to contentId,
                "type" to type,
                "status" to subscriptionStatus,
                "message" to (message ?: "")
            )
        )
    }

    override fun bindView(view: View): FragmentNagadPayBinding = FragmentNagadPayBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvNagad.visibility = View.VISIBLE
        val webSettings = binding.wvNagad.settings
        // JavaScript and DOM storage are enabled for the gateway page, and zoom is allowed.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)

        // The app-redirect URL the gateway ends on is parsed as the payment result
        // (navigateToResult).
        binding.wvNagad.webViewClient = PaymentWebViewClient(this, 1)

        // A new request starts on every view creation, with all values sent as strings and
        // device_type fixed at "2". The returned LiveData is observed with the view lifecycle, so
        // the handler stops receiving once the view is destroyed.
        nagadPayViewModel.nagadPayment(
            mapOf(
                "packageid" to packageId.toString(),
                "payment_method_id" to paymentMethodId.toString(),
                "device_type" to "2"
            )
        ).observe(
            viewLifecycleOwner, Observer(NagadPayResultHandler(fragment = this))
        )


    }


}
