/*
 * Shows the details of a subscription request that failed and lets the user call support. If the
 * view model has payment info, it first logs a "subscription_failure" analytics event carrying
 * that info as JSON, then asks for the subscription. Only a Success result fills in the request
 * id, subscription id and start date and enables the support button. Without payment info, the
 * user is sent straight home with the back stack cleared.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.utilities.Resource
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionFailureBinding
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SubscriptionFailureFragment :
    HiltBaseFragment<FragmentSubscriptionFailureBinding>(R.layout.fragment_subscription_failure, 6) {

    @Inject
    lateinit var analyticsEmitter: FirebaseAnalyticsEmitter

    @Inject
    lateinit var gson: Gson

    private val viewModel by viewModels<SubscriptionFailureViewModel>()

    override fun bindView(view: View): FragmentSubscriptionFailureBinding =
        FragmentSubscriptionFailureBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Stays disabled until updateSubscriptionInfo runs after a Success.
            btnChatWithSupport.isEnabled = false
            btnChatWithSupport.setOnClickListener {
                val contact = getString(R.string.appLogContact)
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call itself.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contact")))
            }
        }
        // A null payment info skips the event and the request and falls through to
        // navigateToHomeFragment.
        viewModel.getPaymentInfo()?.let { paymentInfo ->
            analyticsEmitter.emit(
                "subscription_failure",
                bundleOf(
                    Pair("page", "subscription_failure_fragment"),
                    Pair("parent", gson.toJson(paymentInfo))
                ),
            )
            // Failure and Loading are only logged, so the button stays disabled and the text
            // fields keep their layout values.
            viewModel
                .getSubscription(paymentInfo)
                .observe(
                    viewLifecycleOwner
                ) { resource ->
                    when (resource) {
                        is Resource.Success -> updateSubscriptionInfo(paymentInfo)

                        is Resource.Failure -> Timber.d("RESOURCE: FAILE")
                        is Resource.Loading -> Timber.d("RESOURCE: LOADING")
                    }
                }
        } ?: navigateToHomeFragment()
    }

    private fun updateSubscriptionInfo(subscription: UserSubscriptionRequest) {
        // The button is enabled first, so it stays enabled even if a later line throws. Any
        // exception is logged, and the fields after it are left unchanged.
        try {
            binding.btnChatWithSupport.isEnabled = true
            binding.tvSubscriptionRequestId.text =
                getString(R.string.subscription_request_id_format, subscription.subscriptionRequestId)
            binding.tvSubscriptionId.text = getString(R.string.subs_id_format, subscription.subscriptionId)
            binding.tvStartDate.text = getString(R.string.start_date_format, subscription.startDate)
        } catch (e: Exception) {
            Log.e("SubscriptionFailureFrag", "updateSubscriptionInfo: ${e.message}")
        }

    }

    fun navigateToHomeFragment() {
        // Popping up to homeFragment inclusively removes the old home entry and everything above
        // it. Back then cannot return to this screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.homeFragment, true)
            .build()
        findNavController().navigate(R.id.homeFragment, bundleOf(), navOptions)
    }
}
