/*
 * Handles a string from the PayPal flow, with the selector choosing the branch. Selector 0 shows
 * the string in a snackbar on the UI thread. Any other value treats the string as the approved
 * order id and records a subscription for it. To record it, a UserSubscriptionRequest is built
 * from the fragment's plan and user, passed to the user factory and sent through the repository
 * inside a liveData block. The fragment's view lifecycle observes that block, toggles the progress
 * indicator and navigates to the success or failure screen according to the result.
 */
package paypal

import app.adapter2.ObserverFunctionAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.PaypalPayment
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalPaymentFragment
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.RandomUtils
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import app.binding.ProgressBinding
import device.DeviceInfoUtils
import media.route.convert.HtmlUtils
import com.google.android.material.snackbar.Snackbar

/**
 * Both branches ignore a null string. Branch 1 needs the fragment's view to exist, because it
 * observes with viewLifecycleOwner and casts the binding.
 */
class PaypalStringHandler(val fragment: PaypalPaymentFragment, val selector: Int) : (String?) -> Unit {
    override fun invoke(str: String?) {
        when (selector) {
            0 -> { // hands the value to the UI thread
                if (str != null) {
                    // Without an attached activity there is no UI thread to post to, so the
                    // message is dropped.
                    val activity = fragment.activity
                    if (activity != null) {
                        // The checkout's message (cancelled, failed) is shown on the screen.
                        activity.runOnUiThread {
                            // If the binding is gone by the time the runnable runs, nothing is
                            // shown.
                            fragment.binding?.let { Snackbar.make(it.root, str, Snackbar.LENGTH_LONG).show() }
                        }
                    }
                }
            }
            else -> { // records the subscription for the approved PayPal order
                if (str != null) {
                    // Only the plan object is captured here. Its cycle, duration, amount and id
                    // are read later, when the liveData block runs.
                    val subscriptionPlan = fragment.subscriptionPlan
                    // The request id is eight random characters, then u, then the user id (empty
                    // if there is no user), then paypal. For user id 42 it ends in u42paypal.
                    val transId = RandomUtils.getRandomString(8) +
                            "u" +
                            (fragment.paypalViewModel.userFactory.getUser()?.id ?: "") +
                            "paypal"
                    val amount = fragment.paymentMethodId
                    val deviceModel = DeviceInfoUtils.getDeviceModel(fragment.requireContext())
                    // The block starts only when the observer below becomes active. It emits
                    // Loading first so the progress bar shows, then emits whatever
                    // insertSubscription returns.
                    val billingData = liveData<Resource<SuccessResponse>> {
                        emit(Resource.Loading())
                        val userId = fragment.paypalViewModel.userFactory.getUser()?.id ?: ""
                        val status = SubscriptionStatus.SUCCEEDED.name
                        val currentDate = DateTimeUtils.getDate()
                        val currentTimestamp = DateTimeUtils.getDateTimestamp()
                        // The next payment date and timestamp are offset by the day count of the
                        // plan's cycle.
                        val endDate = DateTimeUtils.getCalculatedDate(
                            SubscriptionCycle.getCycle(subscriptionPlan.cycle).days
                        )
                        val endTimestamp = DateTimeUtils.getCalculatedTimestamp(
                            SubscriptionCycle.getCycle(subscriptionPlan.cycle).days
                        )
                        // The expiry date and timestamp are offset by the plan's duration
                        // converted to Int, while the start date is the current date.
                        val startDate = DateTimeUtils.getCalculatedDate(subscriptionPlan.duration.toInt())
                        val startTimestamp = DateTimeUtils.getCalculatedTimestamp(subscriptionPlan.duration.toInt())
                        val totalAmount = subscriptionPlan.amount
                        val payableAmount = subscriptionPlan.amount
                        val planId = subscriptionPlan.id
                        // Both amount fields take the plan amount, and the PayPal order id serves
                        // as both the subscription id and the PayPal payment data. The field
                        // paymentMethod receives the fragment's paymentMethodId.
                        val request = UserSubscriptionRequest(
                            amount = totalAmount,
                            autoRenewStatus = 0,
                            deviceType = 2,
                            expireDate = startDate,
                            expireDateTimestamp = startTimestamp,
                            nextPaymentDate = endDate,
                            nextPaymentDateTimestamp = endTimestamp,
                            packageId = planId,
                            payer = "",
                            paymentMethod = amount,
                            startDate = currentDate,
                            startDateTimestamp = currentTimestamp,
                            subscriptionId = str,
                            subscriptionRequestId = transId,
                            subscriptionStatus = status,
                            totalAmount = payableAmount,
                            userId = userId,
                            vendor = "PAYPAL",
                            gPayData = null,
                            paypalPaymentData = PaypalPayment(str),
                            deviceInfo = DeviceManager.getDeviceInfo(deviceModel)
                        )
                        // The request goes to the user factory before the network call. Only the
                        // accepted-status path later passes null there, so the failure paths leave
                        // it in place.
                        fragment.paypalViewModel.userFactory.savePaymentInfo(request)
                        emit(fragment.paypalViewModel.repository.insertSubscription(request))
                    }
                    // Observing with the view lifecycle means results that arrive after the
                    // fragment's view is destroyed are not delivered.
                    billingData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverFunctionAdapter(
                            20,
                            { resource: Any? ->
                                when {
                                    // Each branch casts binding to ProgressBinding, which throws
                                    // if the binding is null or of another type.
                                    resource is Resource.Failure -> {
                                        (fragment.binding as ProgressBinding).progress.hide()
                                        Snackbar.make(
                                            (fragment.binding as ProgressBinding).root,
                                            (resource as Resource.Failure).message,
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                        // The error message shows briefly, and then the fragment
                                        // leaves for the failure screen.
                                        PaypalPaymentFragment.navigateToSubscriptionFailure(fragment)
                                    }
                                    resource is Resource.Loading -> {
                                        (fragment.binding as ProgressBinding).progress.show()
                                    }
                                    // A Success can still carry a failing status in its body. Only
                                    // a status accepted by isSuccessStatus leads to the success
                                    // screen.
                                    resource is Resource.Success<*> -> {
                                        (fragment.binding as ProgressBinding).progress.hide()
                                        val data1 = (resource as Resource.Success<*>).data
                                        if (HtmlUtils.isSuccessStatus((data1 as SuccessResponse).status)) {
                                            fragment.paypalViewModel.userFactory.savePaymentInfo(null)
                                            val subLabel = fragment.contentType
                                            val amtStr = fragment.contentId
                                            val subStatus = if (HtmlUtils.isSuccessStatus(data1.status)) {
                                                SubscriptionStatus.SUCCEEDED
                                            } else {
                                                SubscriptionStatus.FAILED
                                            }
                                            val message = data1.message ?: ""
                                            // The success screen receives contentId under
                                            // content_id, contentType under type, the status enum,
                                            // and the server message (or an empty string if there
                                            // is none). The navigation options are null.
                                            HtmlUtils.findNavController(fragment).navigate(
                                                R.id.paymentSuccessFragment,
                                                bundleOf(
                                                    Pair("content_id", amtStr),
                                                    Pair("type", subLabel),
                                                    Pair("status", subStatus),
                                                    Pair("message", message)
                                                ),
                                                null
                                            )
                                        } else {
                                            // A Success with a rejected status goes to the same
                                            // failure screen as a Failure, but without a snackbar.
                                            PaypalPaymentFragment.navigateToSubscriptionFailure(fragment)
                                        }
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }
    }
}
