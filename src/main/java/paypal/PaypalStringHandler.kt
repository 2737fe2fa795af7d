package paypal

import app.adapter2.ObserverFunctionAdapter
import androidx.appcompat.app.IndexedRunnable
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.PaypalPayment
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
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
import ktx.KtxExtensions
import ui.ViewUtils

class PaypalStringHandler(val fragment: PaypalPaymentFragment, val selector: Int) : (String?) -> Unit {
    override fun invoke(str: String?) {
        when (selector) {
            0 -> { // hands the value to the UI thread
                if (str != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.runOnUiThread(IndexedRunnable(20, fragment, str))
                    }
                }
            }
            else -> { // records the subscription for the approved PayPal order
                if (str != null) {
                    val subscriptionPlan = fragment.subscriptionPlan.value as SubscriptionPlan
                    val transId = RandomUtils.getRandomString(8) +
                            "u" +
                            (fragment.viewModel.userFactory.user?.id ?: "") +
                            "paypal"
                    val amount = (fragment.planAmountLabel.value as Number).toInt()
                    val deviceModel = DeviceInfoUtils.getDeviceModel(fragment.requireContext())
                    val billingData = KtxExtensions.liveData(null, {
                        emit(Resource.Loading())
                        val userId = fragment.viewModel.userFactory.user?.id ?: ""
                        val status = SubscriptionStatus.SUCCEEDED.name
                        val currentDate = DateTimeUtils.getDate()
                        val currentTimestamp = DateTimeUtils.getDateTimestamp()
                        val endDate = DateTimeUtils.getCalculatedDate(
                            SubscriptionCycle.getCycle(subscriptionPlan.cycle).days
                        )
                        val endTimestamp = DateTimeUtils.getCalculatedTimestamp(
                            SubscriptionCycle.getCycle(subscriptionPlan.cycle).days
                        )
                        val startDate = DateTimeUtils.getCalculatedDate(subscriptionPlan.duration.toInt())
                        val startTimestamp = DateTimeUtils.getCalculatedTimestamp(subscriptionPlan.duration.toInt())
                        val totalAmount = subscriptionPlan.amount
                        val payableAmount = subscriptionPlan.amount
                        val planId = subscriptionPlan.id
                        val request = UserSubscriptionRequest(
                            modifiedAmount = totalAmount,
                            usedCredits = 0,
                            subscriptionCycle = 2,
                            subscriptionStartDate = startDate,
                            subscriptionStartDateTimestamp = startTimestamp,
                            subscriptionEndDate = endDate,
                            subscriptionEndDateTimestamp = endTimestamp,
                            subscriptionPlanId = planId,
                            paymentMethod = "",
                            offeredCredits = amount,
                            subscriptionStatusDate = currentDate,
                            subscriptionStatusDateTimestamp = currentTimestamp,
                            paymentId = str,
                            orderId = transId,
                            subscriptionStatus = status,
                            originalAmount = payableAmount,
                            userId = userId,
                            paymentCode = "PAYPAL",
                            charge = null,
                            paypal = PaypalPayment(str),
                            deviceInfo = DeviceManager.getDeviceInfo(deviceModel)
                        )
                        fragment.viewModel.userFactory.savePaymentInfo(request)
                        emit(fragment.viewModel.repository.insertSubscription(request))
                    }, 3)
                    billingData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverFunctionAdapter(
                            20,
                            { resource: Resource? ->
                                when {
                                    resource is Resource.Failure -> {
                                        (fragment.binding as ProgressBinding).progress.hide()
                                        ViewUtils.showMessage(
                                            (fragment.binding as ProgressBinding).root,
                                            (resource as Resource.Failure).message
                                        )
                                        PaypalPaymentFragment.navigateToSubscriptionFailure(fragment)
                                    }
                                    resource is Resource.Loading -> {
                                        (fragment.binding as ProgressBinding).progress.show()
                                    }
                                    resource is Resource.Success -> {
                                        (fragment.binding as ProgressBinding).progress.hide()
                                        val data1 = (resource as Resource.Success).data
                                        if (HtmlUtils.isSuccess((data1 as SuccessResponse).status)) {
                                            fragment.viewModel.userFactory.savePaymentInfo(null)
                                            val subLabel = fragment.planDescriptionLabel.value as String
                                            val amtStr = (fragment.planTitleLabel.value as Number).toInt()
                                            val subStatus = if (HtmlUtils.isSuccess((resource.data as SuccessResponse).status)) {
                                                SubscriptionStatus.SUCCEEDED
                                            } else {
                                                SubscriptionStatus.FAILED
                                            }
                                            val message = (resource.data as SuccessResponse).message ?: ""
                                            HtmlUtils.findNavController(fragment).navigate(
                                                R.id.paymentSuccessFragment,
                                                KtxExtensions.bundleOf(
                                                    Pair("content_id", amtStr),
                                                    Pair("type", subLabel),
                                                    Pair("status", subStatus),
                                                    Pair("message", message)
                                                ),
                                                null
                                            )
                                        } else {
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
