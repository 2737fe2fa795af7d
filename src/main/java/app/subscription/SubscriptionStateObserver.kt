package app.subscription

import androidx.core.content.ContextCompat
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.hasActiveAgreement
import com.ixrorel.rabbithole.data.mapper.hasActiveSubscription
import com.ixrorel.rabbithole.data.mapper.isBkashDirectCharge
import com.ixrorel.rabbithole.data.mapper.succeeded
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Constant
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import j5.ViewUtils
import java.util.Locale

/**
 * Maps Failure, Loading and Success resources onto the fragment's views; any other value leaves
 * the screen unchanged.
 */
class SubscriptionStateObserver(val fragment: MySubscriptionFragment) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        when (resource) {
            is Resource.Failure -> {
                with(fragment) {
                    binding.shimmerAnimation.hide()
                    ViewUtils.hide(binding.cvCurrentPlan)
                    ViewUtils.hide(binding.tvCurrentPlan)
                    // Code 2004 shows the server's own message and hides the subscribe button; any
                    // other failure shows the generic empty state with the button.
                    if (resource.code == 2004) {
                        ViewUtils.hide(binding.btnSubscribeNow)
                        binding.errorTv.text = getString(R.string.error)
                        binding.errorDescriptionTv.text = resource.message
                    } else {
                        ViewUtils.show(binding.btnSubscribeNow)
                        binding.errorTv.setText(R.string.no_subscriptions)
                        binding.errorDescriptionTv.setText(R.string.no_transaction_message)
                    }
                    ViewUtils.show(binding.relEmptyView)
                }
            }

            is Resource.Loading -> {
                // Only the shimmer starts here; the other views keep whatever the previous state
                // set.
                with(fragment) { binding.shimmerAnimation.show() }
            }

            is Resource.Success -> {
                with(fragment) {
                    binding.shimmerAnimation.hide()
                    ViewUtils.hide(binding.relEmptyView)
                    ViewUtils.show(binding.cvCurrentPlan)
                    ViewUtils.show(binding.tvCurrentPlan)
                }
                // Success must carry a SubscriptionInfo, or this cast throws ClassCastException.
                val data = resource.data as SubscriptionInfo
                // Locale.ROOT keeps the lowercased vendor independent of the device language.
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
                                succeeded(data) -> R.color.green_1
                                else -> R.color.red_1
                            }
                        )
                    )
                    binding.paymentId.text = data.subscriptionRequestId
                    binding.activatePackage.text = data.packageName
                    when {
                        hasActiveAgreement(data) -> ViewUtils.show(binding.btnCancelAgreement)
                        else -> ViewUtils.hide(binding.btnCancelAgreement)
                    }
                    when {
                        hasActiveSubscription(data) -> {
                            binding.statusSubscribed.text = getString(R.string.txt_on)
                            ViewUtils.show(binding.btnCancelSubscription)
                        }

                        else -> {
                            binding.statusSubscribed.text = getString(R.string.txt_off)
                            ViewUtils.hide(binding.btnCancelSubscription)
                            // A Nagad remember token of 1 keeps the cancel button visible even
                            // without an active subscription.
                            if (data.nagadRememberToken == 1) {
                                ViewUtils.show(binding.btnCancelSubscription)
                            }
                        }
                    }
                    // The label is set whatever the button's visibility: token 1 gives "cancel
                    // authorization", anything else "stop auto-renew".
                    if (data.nagadRememberToken == 1) {
                        binding.btnCancelSubscription.setText(R.string.cancel_authorization)
                    } else {
                        binding.btnCancelSubscription.setText(R.string.stop_auto_renew)
                    }
                    when {
                        isBkashDirectCharge(data) -> ViewUtils.show(binding.llBkashDirectCharge)
                        else -> ViewUtils.hide(binding.llBkashDirectCharge)
                    }
                    binding.startDate.text = DateTimeUtils.getDate(data.startDate)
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
                    // The same nextPaymentDate appears under whichever label was chosen above.
                    binding.endDate.text = DateTimeUtils.getDate(data.nextPaymentDate)
                }
            }
        }
    }
}
