/*
 * Starts a bKash payment for the package named in the navigation arguments, shows the checkout in
 * a WebView, and turns the checkout's final redirect into a move to the result screen.
 * onViewCreated sets up the WebView and its client first, then sends a BkashRequest; the observer
 * loads the returned page into that WebView. When the client sees the redirect, it calls
 * onPaymentRedirect. That method reads the status and message from the URL and passes them on with
 * the content id and type taken from the arguments.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.payment.bkash.BkashPayFragmentArgs
import app.payment.bkash.BkashPayResourceObserver
import app.payment.bkash.PaymentWebViewClient
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.BkashRequest
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBkashPayBinding
import device.DeviceInfoUtils

@AndroidEntryPoint
class BkashPayFragment : HiltBaseFragment<FragmentBkashPayBinding>(R.layout.fragment_bkash_pay, 5) {

    private val viewModel by viewModels<BkashPayViewModel>()
    val navArgs: BkashPayFragmentArgs by navArgs()
    /**
     * These are lazy, so navArgs is read on first use in onViewCreated or onPaymentRedirect, when
     * the arguments are attached, and not while the fragment is being built.
     */
    private val subscriptionId by lazy { navArgs.packageId }
    private val isRenewal by lazy { navArgs.autoRenewable }
    private val contentId by lazy { navArgs.contentId }
    private val contentType by lazy { navArgs.type }

    override fun bindView(view: View): FragmentBkashPayBinding = FragmentBkashPayBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvBkash.apply {
            visibility = View.VISIBLE
            // The checkout pages run in this WebView with scripts and DOM storage on.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportZoom(true)

            // Pages of the checkout load here; its app-redirect URL is the payment result
            // (onPaymentRedirect).
            webViewClient = PaymentWebViewClient(this@BkashPayFragment, 0)
        }

        // The package id is sent as a string and the renewal flag as text, so autoRenewable true
        // becomes "1". The device info is built from this device's id. The result is tied to
        // viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.bkashPayment(
            BkashRequest(
                subscriptionId.toString(),
                if (isRenewal) "1" else "0",
                DeviceManager.getDeviceInfo(DeviceInfoUtils.getDeviceId(requireContext())),
                2
            )
        ).observe(
            viewLifecycleOwner,
            // Loads the returned bKash page, or explains a refusal and leaves the screen.
            BkashPayResourceObserver(this)
        )
    }
    fun onPaymentRedirect(url: String) {

        // The result parameters may follow a '#', so they are read as a query string.
        val modifiedUrl = url.replace("#", "?")
        val uri = Uri.parse(modifiedUrl)
        // A missing status becomes an empty string, which matches no enum constant.
        val status = uri.getQueryParameter("status") ?: ""
        val message = uri.getQueryParameter("message")
        // Names are matched without case. For example "…#status=failed&message=x" becomes
        // "…?status=failed&message=x", and "failed" matches FAILED. An unknown status falls back
        // to FAILED below.
        val statusEnum: SubscriptionStatus? =
            SubscriptionStatus.values().find { it.name.equals(status, ignoreCase = true) }
        // Every outcome goes to the same destination; the status in the bundle tells that screen
        // which result to show.
        findNavController().navigate(
            R.id.paymentSuccessFragment,
            bundleOf(
                Pair("content_id", contentId),
                Pair("type", contentType),
                Pair("status", statusEnum ?: SubscriptionStatus.FAILED),
                Pair("message", message ?: ""),
            ),
            null
        )

    }

}
