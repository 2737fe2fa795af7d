/*
 * Renders the subscription screen from a resource state. A failure shows an empty view whose
 * message depends on the error code, loading starts a shimmer, and success fills the current-plan
 * card from a SubscriptionInfo. The observer writes straight into the fragment's view binding and
 * two of its properties, so calls belong on the Android main thread. Any other resource value
 * falls through with no effect.
 */
package app.subscription

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt.hasActiveAgreement
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt.hasActiveSubscription
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt.isBkashDirectCharge
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt.succeeded
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Constant
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import java.util.Locale

/**
 * Implements a plain function type, so it can be passed wherever a (Any?) -> Unit callback is
 * expected; the untyped argument is narrowed by the when branches.
 */
class SubscriptionStateObserver(val fragment: MySubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        when (resource) {
            is Resource.Failure -> {
                with(fragment) {
                    binding.shimmerAnimation.hide()
                    binding.cvCurrentPlan.isVisible = false
                    binding.tvCurrentPlan.isVisible = false
                    // Code 2004 shows a generic error heading with the failure's own message and
                    // hides the subscribe button; any other code is treated as having no
                    // subscriptions and offers subscribing.
                    if (resource.code == 2004) {
                        binding.btnSubscribeNow.isVisible = false
                        binding.errorTv.text = getString(R.string.error)
                        binding.errorDescriptionTv.text = resource.message
                    } else {
                        binding.btnSubscribeNow.isVisible = true
                        binding.errorTv.setText(R.string.no_subscriptions)
                        binding.errorDescriptionTv.setText(R.string.no_transaction_message)
                    }
                    binding.relEmptyView.isVisible = true
                }
            }

            is Resource.Loading -> {
                // Loading only starts the shimmer and leaves every other view as the previous
                // state left it.
                with(fragment) { binding.shimmerAnimation.show() }
            }

            is Resource.Success<*> -> {
                with(fragment) {
                    binding.shimmerAnimation.hide()
                    binding.relEmptyView.isVisible = false
                    binding.cvCurrentPlan.isVisible = true
                    binding.tvCurrentPlan.isVisible = true
                }
                // The cast assumes a success payload is a SubscriptionInfo; any other type throws
                // ClassCastException here.
                val data = resource.data as SubscriptionInfo
                // Locale.ROOT keeps the lowercasing independent of the device language, so a
                // Turkish locale does not turn "I" into a dotless "ı".
                val vendor = data.vendor.lowercase(Locale.ROOT)
                val amount = Constant.readableAmount(data.currency, data.amount)
                fragment.apply {
                    amountText = data.subscriptionRequestId
                    subscriptionId = vendor
                    binding.amountTv.text = amount
                    binding.estimatedBill.text = amount
                    binding.statusTv.text = data.subscriptionStatus
                    binding.statusTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            when {
                                // Green when the subscription succeeded, red for every other
                                // status.
                                succeeded(data) -> R.color.green_1
                                else -> R.color.red_1
                            }
                        )
                    )
                    binding.paymentId.text = data.subscriptionRequestId
                    binding.activatePackage.text = data.packageName
                    when {
                        // The agreement and subscription buttons are set on separate checks, so
                        // both can be visible at once.
                        hasActiveAgreement(data) -> binding.btnCancelAgreement.isVisible = true
                        else -> binding.btnCancelAgreement.isVisible = false
                    }
                    when {
                        hasActiveSubscription(data) -> {
                            binding.statusSubscribed.text = getString(R.string.txt_on)
                            binding.btnCancelSubscription.isVisible = true
                        }

                        else -> {
                            binding.statusSubscribed.text = getString(R.string.txt_off)
                            binding.btnCancelSubscription.isVisible = false
                            // A token value of 1 keeps the cancel button visible without an active
                            // subscription, so it can still cancel the authorization.
                            if (data.nagadRememberToken == 1) {
                                binding.btnCancelSubscription.isVisible = true
                            }
                        }
                    }
                    // The label depends only on the token, not on subscription state: 1 gives
                    // cancel authorization, anything else stop auto-renew.
                    if (data.nagadRememberToken == 1) {
                        binding.btnCancelSubscription.setText(R.string.cancel_authorization)
                    } else {
                        binding.btnCancelSubscription.setText(R.string.stop_auto_renew)
                    }
                    when {
                        // Every visibility here is set in both directions, so no state carries
                        // over from a previous Success.
                        isBkashDirectCharge(data) -> binding.llBkashDirectCharge.isVisible = true
                        else -> binding.llBkashDirectCharge.isVisible = false
                    }
                    binding.startDate.text = DateTimeUtils.getDate(data.startDate)
                    // Daily and one-time cycles always read end date; other cycles, and an empty
                    // cycle string (which skips getCycle), read next payment date only while the
                    // subscription is active. For example, an active monthly plan shows next
                    // payment date, and a lapsed one shows end date.
                    binding.endDateDesc.setText(
                        when (data.cycle.isNotEmpty()) {
                            true -> when {
                                SubscriptionCycle.getCycle(data.cycle) == SubscriptionCycle.Daily -> R.string.end_date_colon
                                SubscriptionCycle.getCycle(data.cycle) == SubscriptionCycle.OneTime -> R.string.end_date_colon
                                else -> when {
                                    hasActiveSubscription(data) -> R.string.next_payment_date_colon
                                    else -> R.string.end_date_colon
                                }
                            }

                            else -> when {
                                hasActiveSubscription(data) -> R.string.next_payment_date_colon
                                else -> R.string.end_date_colon
                            }
                        }
                    )
                    // The same nextPaymentDate fills the date under either label.
                    binding.endDate.text = DateTimeUtils.getDate(data.nextPaymentDate)
                }
            }
        }
    }
}
