package app.billing.google

import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPaymentBinding
import app.device.DeviceInfoUtils
import app.ui.ViewUtils
import app.util.AccountIdPair
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseFragment
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.util.billing.toGooglePayment
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.RandomUtils
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import media.route.convert.HtmlUtils
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

class PurchaseOrSkuHandler(
    @JvmField val fragment: GoogleInAppPurchaseFragment,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Acknowledges a purchased item if needed, registers the subscription with the backend
     * and navigates according to the result.
     */
    private fun processFetchedPurchases(
        purchase: Purchase,
        fragment: GoogleInAppPurchaseFragment
    ) {
        val n = GoogleInAppPurchaseFragment.initialValue
        val request = JSONObject(purchase.originalJson)
        val isPurchased = request.optInt("purchaseState", 1) != 4
        if(isPurchased) {
            if (!request.optBoolean("acknowledged", true)) {
                fragment.billingClientLifecycle.acknowledgePurchase(purchase.purchaseToken)
            }
            fragment.viewModel.apply {
                val plan = fragment.lazyHandler2.value as SubscriptionPlan
                val amount = (fragment.lazyHandler1.value as Number).toInt()
                val deviceId = fragment.requireContext().run {
                    DeviceInfoUtils.getDeviceId(this)
                }
                val liveData = liveData<Resource<SuccessResponse>> {
                    emit(Resource.Loading())
                    try {
                        val str = RandomUtils.getRandomString(8)
                        val id3 = (userFactory.getUser()?.id ?: "")
                        val referenceId = "${str}u${id3}gpay"
                        val id5 = userFactory.getUser()?.id ?: ""
                        val enqueueEvent0 = request.optString("orderId") ?: ""
                        val name = SubscriptionStatus.SUCCEEDED.name
                        val startDate = DateTimeUtils.getDate()
                        val startTimestamp = DateTimeUtils.getDateTimestamp()
                        val endDate = DateTimeUtils.getCalculatedDate(
                            SubscriptionCycle.getCycle(plan.cycle).days
                        )
                        val endTimestamp = DateTimeUtils.getCalculatedTimestamp(
                            SubscriptionCycle.getCycle(plan.cycle).days
                        )
                        val trialEndDate = DateTimeUtils.getCalculatedDate(
                            plan.duration.toInt()
                        )
                        val trialEndTimestamp = DateTimeUtils.getCalculatedTimestamp(
                            plan.duration.toInt()
                        )
                        val paidAmount = plan.amount
                        val external = plan.externalPackageId
                        val planId = plan.id
                        val identity = request.optString("obfuscatedAccountId")
                        val profile = request.optString("obfuscatedProfileId")
                        val accountIdPair = if (identity == null && profile == null) null else AccountIdPair(identity, profile)

                        val profileId = accountIdPair?.profileId ?: ""
                        val paymentChannel = "GOOGLE"

                        val googlePayment = purchase.toGooglePayment(external)
                        val deviceInfo = DeviceManager.getDeviceInfo(
                            deviceId
                        )
                        val userSubscriptionRequest = UserSubscriptionRequest(
                            paidAmount,
                            1,
                            2,
                            trialEndDate,
                            trialEndTimestamp,
                            endDate,
                            endTimestamp,
                            planId,
                            profileId,
                            amount,
                            startDate,
                            startTimestamp,
                            enqueueEvent0,
                            referenceId,
                            name,
                            paidAmount,
                            id5,
                            paymentChannel,
                            googlePayment,
                            deviceInfo = deviceInfo
                        )
                        userFactory.savePaymentInfo(userSubscriptionRequest)
                        val response = repository.insertSubscription(userSubscriptionRequest)
                        emit(response)
                    } catch(exception: Exception) {
                        emit(
                            Resource.Failure(
                                exception.message ?: "Somethings went wrong",
                                4345
                            )
                        )
                    }
                }
                liveData.observe(fragment.viewLifecycleOwner) {
                    val n2 = GoogleInAppPurchaseFragment.initialValue
                    when (it) {
                        is Resource.Failure -> {
                            (fragment.binding as FragmentPaymentBinding).c.hide()
                            ViewUtils.showSnackbar(
                                (fragment.binding as FragmentPaymentBinding).a,
                                it.message
                            )

                            GoogleInAppPurchaseFragment.navigateToSubscriptionFailure(
                                fragment
                            )
                        }
                        is Resource.Loading -> {
                            (fragment.binding as FragmentPaymentBinding).c.show()
                        }
                        is Resource.Success -> {
                            (fragment.binding as FragmentPaymentBinding).c.hide()
                            val response = it.data
                            if(HtmlUtils.isSuccessStatus(response.status)) {
                                userFactory.savePaymentInfo(null)
                                val status =
                                    if (HtmlUtils.isSuccessStatus(it.data.status)) SubscriptionStatus.SUCCEEDED
                                    else SubscriptionStatus.FAILED
                                val message = it.data.message
                                fragment.findNavController()
                                    .navigate(
                                        R.id.paymentSuccessFragment,
                                        bundleOf(
                                            "content_id" to (
                                                    fragment.lazyHandler0.value as Int
                                                    ),
                                            "type" to
                                                    (fragment.lazyHandler3.value as String),
                                            "status" to status,
                                            "message" to (message ?: "")
                                        )
                                    )
                            } else {
                                GoogleInAppPurchaseFragment.navigateToSubscriptionFailure(
                                    fragment
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val purchaseList = p1 as List<Purchase>?
                purchaseList?.forEach {
                    processFetchedPurchases(it, fragment)
                }
            }
            else -> {
                val querySkuDetails = p1 as Map<String, SkuDetails>?
                val n = GoogleInAppPurchaseFragment.initialValue
                var skuDetailsMap = querySkuDetails?.get((fragment.lazyHandler2.value as SubscriptionPlan).externalPackageId)
                if(skuDetailsMap!=null) {
                    val skuDetails = JSONObject(skuDetailsMap.originalJson)
                    val productTile = skuDetails.optString("title")
                    val productDescription = skuDetails.optString("description")
                    val productPrice = fragment
                        .getString(
                            R.string.amount_formatted,

                            if(skuDetails.has("original_price")) skuDetails.optString("original_price")
                            else skuDetails.optString("price")
                        )
                    (fragment.binding as FragmentPaymentBinding).b.isEnabled = true
                    (fragment.binding as FragmentPaymentBinding).e.text = productTile
                    (fragment.binding as FragmentPaymentBinding).e.text = productDescription
                    (fragment.binding as FragmentPaymentBinding).d.text = productPrice

                    fragment.viewModel.launchSubscriptionPurchase()
                    fragment.viewModel.apply {
                        val price = if(skuDetails.has("original_price")) skuDetails.optString("original_price")
                                    else skuDetails.optString("price")

                        // Parses the numeric part of the price; the parsed value is not kept.
                        try {
                            val replaceRegex = "[^0-9\\.]".toRegex().replace(price, "")
                            val leading0 = replaceRegex.let { price0 ->
                                var tmp0 = 0
                                for (w in price0) {
                                    if (w.compareTo(' ') > 0) {
                                        break
                                    }
                                    tmp0++
                                }
                                tmp0
                            }
                            val trailing0 = replaceRegex.let { price1 ->
                                var tmp0 = price1.length - 1
                                while (tmp0 >= leading0) {
                                    if (price1[tmp0].compareTo(' ') > 0) {
                                        break
                                    }
                                    tmp0--
                                }
                                tmp0 + 1
                            }
                            replaceRegex.subSequence(leading0, trailing0).toString().toDouble()
                        } catch (exception: Exception) {
                        }
                    }
                }
            }
        }
    }
}
