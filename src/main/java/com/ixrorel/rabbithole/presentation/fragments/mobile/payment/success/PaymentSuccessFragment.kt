/*
 * Shows the result of a payment and then routes the user onward. The status navigation argument
 * picks one of three sets of icon, title and message. A non-empty message argument replaces the
 * default message string. The companion's navigateAfterPayment reads the fragment's contentId and
 * contentType. It opens a channel screen for "channel", opens a detail screen for any other
 * non-empty type, and goes home when there is no content. The lazy fields read navArgs on first
 * use, so they need the fragment's arguments to be set first.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.theme.ClickListener
import base.PagedListFragment
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPaymentSuccessBinding
import paymentsuccess.PaymentSuccessFragmentArgs

@AndroidEntryPoint
class PaymentSuccessFragment :
    PagedListFragment<FragmentPaymentSuccessBinding>(R.layout.fragment_payment_success) {

    /**
     * navArgs reads the fragment's arguments when it is first accessed; the lazy fields below then
     * keep their first value.
     */
    val args by navArgs<PaymentSuccessFragmentArgs>()

    /**
     * A value of -1 means there is no content to open after payment (see navigateAfterPayment).
     */
    val contentId by lazy { args.contentId }

    val contentType by lazy { args.contentType }
    private val subscriptionStatus by lazy { args.status }
    private val statusMessage by lazy { args.message }

    val mainViewModel: com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel by activityViewModels()

    override fun bindView(view: View): FragmentPaymentSuccessBinding =
        FragmentPaymentSuccessBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set UI based on status
        when (subscriptionStatus) {
            // SUCCESS and SUCCEEDED share the success UI. Any status not listed below falls to the
            // pending branch.
            SubscriptionStatus.SUCCESS, SubscriptionStatus.SUCCEEDED -> {
                binding.ivStatus.load(R.drawable.ic_payment_success)
                binding.tvSubscribing.setText(R.string.thank_you_subscribing)
                // ifEmpty keeps the server's message if it has any text; for "" the default
                // resource string is shown.
                binding.tvSubscribingMessage.text =
                    statusMessage.ifEmpty { getString(R.string.subscribing_success_message) }
            }

            SubscriptionStatus.FAILED, SubscriptionStatus.CANCELLED, SubscriptionStatus.CANCEL -> {
                binding.ivStatus.load(R.drawable.ic_payment_failure)
                binding.tvSubscribing.setText(R.string.payment_failed)
                binding.tvSubscribingMessage.text =
                    statusMessage.ifEmpty { getString(R.string.payment_failed_message) }
            }

            else -> {
                binding.ivStatus.load(R.drawable.ic_payment_pending)
                binding.tvSubscribing.setText(R.string.processing)
                binding.tvSubscribingMessage.text =
                    statusMessage.ifEmpty { getString(R.string.subscribing_pending_message) }
            }
        }

        // The status block is made visible only after the icon and both texts above are set.
        binding.relStatus.visibility = View.VISIBLE

        // The user's plan is read again from the backend, then the user goes on (ClickListener
        // kind 10, PaymentResultObserver).
        binding.btnContinue.setOnClickListener(ClickListener(this, 10))
    }

    companion object {
        fun navigateAfterPayment(fragment: PaymentSuccessFragment) {
            val contentId = fragment.contentId
            val contentType = fragment.contentType

            // Both checks must pass to open content. For example, id 42 with type "movie" opens
            // detailFragment with video_id 42, while id -1 or type "" goes home.
            if (contentId != -1 && contentType.isNotEmpty()) {
                when (contentType) {
                    "channel" -> {
                        // inclusive = false keeps home on the stack and removes the payment
                        // screens above it, so Back from the channel returns home.
                        val navOptions =
                            navOptions { popUpTo(R.id.homeFragment) { inclusive = false } }
                        fragment.findNavController().navigate(
                            R.id.channelDetailFragment,
                            bundleOf(
                                "channel_id" to contentId,
                                "has_auto_play" to true
                            ),
                            navOptions
                        )
                    }
                    else -> {
                        val navOptions =
                            navOptions { popUpTo(R.id.homeFragment) { inclusive = false } }
                        fragment.findNavController().navigate(
                            R.id.detailFragment,
                            bundleOf(
                                "video_id" to contentId,
                                "type" to contentType
                            ),
                            navOptions
                        )
                    }
                }
            } else {
                val navOptions = navOptions {
                    // inclusive = true also pops the current home, and the navigate call then
                    // pushes a fresh one, so only one home stays on the stack.
                    popUpTo(R.id.homeFragment) { inclusive = true }
                }
                fragment.findNavController()
                    .navigate(R.id.homeFragment, bundleOf(), navOptions)
            }
        }
    }

}
