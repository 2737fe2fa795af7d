/*
 * Handles the two billing callbacks of the Google in-app purchase screen, chosen by kind: 0
 * receives a purchase list, and any other value receives a map of SKU details keyed by product id.
 * The SKU details for the plan's external package id fill the title, description and price views,
 * enable the pay button and then ask the view model to launch the purchase. Each purchase that
 * arrives is acknowledged when needed, turned into a subscription request, saved locally and sent
 * to the repository through a LiveData that the fragment's view lifecycle observes. That observer
 * drives the progress bar and navigates to the success screen or the failure path.
 */
package app.billing.google

import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPaymentBinding
import device.DeviceInfoUtils
import com.google.android.material.snackbar.Snackbar
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseFragment
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.util.billing.BillingUtilitiesKt
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.RandomUtils
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import media.route.convert.HtmlUtils
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction, so one instance handles only one of the two callback shapes.
 */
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
        // The raw purchase JSON is read with opt getters, so missing keys fall back to defaults
        // instead of throwing.
        val request = JSONObject(purchase.originalJson)
        // A missing purchaseState defaults to 1 and counts as purchased; only the value 4 skips
        // the purchase entirely, with no acknowledgement and no backend call.
        val isPurchased = request.optInt("purchaseState", 1) != 4
        if(isPurchased) {
            // Acknowledgement is sent only when acknowledged is explicitly false; a missing key
            // defaults to true and is skipped.
            if (!request.optBoolean("acknowledged", true)) {
                fragment.billingClientLifecycle.acknowledgePurchase(purchase.purchaseToken)
            }
            fragment.viewModel.apply {
                val plan = fragment.args.subscriptionPlan
                val amount = fragment.args.paymentMethodId
                val deviceId = fragment.requireContext().run {
                    DeviceInfoUtils.getDeviceId(this)
                }
                // The liveData builder block starts only once it has an active observer, so
                // nothing below runs until the observe call further down; each purchase gets its
                // own LiveData and therefore its own backend request.
                val liveData = liveData<Resource<SuccessResponse>> {
                    emit(Resource.Loading())
                    try {
                        val str = RandomUtils.getRandomString(8)
                        val id3 = (userFactory.getUser()?.id ?: "")
                        // Example: random string aB3dE9xQ and user id 42 give aB3dE9xQu42gpay;
                        // with no user the id part is empty, giving aB3dE9xQugpay.
                        val referenceId = "${str}u${id3}gpay"
                        val id5 = userFactory.getUser()?.id ?: ""
                        // optString already returns an empty string when orderId is absent.
                        val enqueueEvent0 = request.optString("orderId") ?: ""
                        val name = SubscriptionStatus.SUCCEEDED.name
                        val startDate = DateTimeUtils.getDate()
                        val startTimestamp = DateTimeUtils.getDateTimestamp()
                        // End date and timestamp count the plan cycle's days from now, while the
                        // trial end counts plan.duration days, truncated by toInt.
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
                        val profileId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
                        val paymentChannel = "GOOGLE"

                        val googlePayment = BillingUtilitiesKt.toGooglePayment(purchase, external)
                        val deviceInfo = DeviceManager.getDeviceInfo(
                            deviceId
                        )
                        // Arguments are positional, so their order must match the constructor
                        // exactly; paidAmount is passed twice and the paymentMethodId argument is
                        // passed as amount.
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
                        // The request is stored before the network call and cleared only on a
                        // successful status, so a failed or interrupted insert leaves it saved.
                        userFactory.savePaymentInfo(userSubscriptionRequest)
                        val response = repository.insertSubscription(userSubscriptionRequest)
                        emit(response)
                    } catch(exception: Exception) {
                        // Any exception here, including those from the date or cycle lookups,
                        // becomes a Failure, with a fallback message when the exception has none.
                        emit(
                            Resource.Failure(
                                exception.message ?: "Somethings went wrong",
                                4345
                            )
                        )
                    }
                }
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed.
                liveData.observe(fragment.viewLifecycleOwner) {
                    val n2 = GoogleInAppPurchaseFragment.initialValue
                    when (it) {
                        is Resource.Failure -> {
                            (fragment.binding as FragmentPaymentBinding).progressBar.hide()
                            // The error is shown first, then the failure path runs.
                            Snackbar.make(
                                (fragment.binding as FragmentPaymentBinding).root,
                                it.message,
                                Snackbar.LENGTH_SHORT
                            ).show()

                            fragment.navigateToSubscriptionFailure()
                        }
                        is Resource.Loading -> {
                            (fragment.binding as FragmentPaymentBinding).progressBar.show()
                        }
                        is Resource.Success -> {
                            (fragment.binding as FragmentPaymentBinding).progressBar.hide()
                            val response = it.data
                            // A Success resource can still carry a non-success status, which takes
                            // the failure path without clearing the saved payment info.
                            if(HtmlUtils.isSuccessStatus(response.status)) {
                                userFactory.savePaymentInfo(null)
                                val status =
                                    if (HtmlUtils.isSuccessStatus(it.data.status)) SubscriptionStatus.SUCCEEDED
                                    else SubscriptionStatus.FAILED
                                val message = it.data.message
                                // The success screen gets the fragment's content id and type plus
                                // the status and message; a null message is sent as an empty
                                // string.
                                fragment.findNavController()
                                    .navigate(
                                        R.id.paymentSuccessFragment,
                                        bundleOf(
                                            "content_id" to fragment.args.contentId,
                                            "type" to fragment.args.type,
                                            "status" to status,
                                            "message" to (message ?: "")
                                        )
                                    )
                            } else {
                                fragment.navigateToSubscriptionFailure()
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
                // The cast is unchecked; a null list processes nothing, and each purchase is
                // handled independently in list order.
                val purchaseList = p1 as List<Purchase>?
                purchaseList?.forEach {
                    processFetchedPurchases(it, fragment)
                }
            }
            else -> {
                // Any non-zero kind is treated as a SKU details callback.
                val querySkuDetails = p1 as Map<String, SkuDetails>?
                val n = GoogleInAppPurchaseFragment.initialValue
                // Only the entry matching the plan's externalPackageId is used; if it is missing,
                // the views stay unchanged and no purchase is launched.
                var skuDetailsMap = querySkuDetails?.get(fragment.args.subscriptionPlan.externalPackageId)
                if(skuDetailsMap!=null) {
                    val skuDetails = JSONObject(skuDetailsMap.originalJson)
                    val productTile = skuDetails.optString("title")
                    val productDescription = skuDetails.optString("description")
                    // original_price takes priority over price whenever the key exists.
                    val productPrice = fragment
                        .getString(
                            R.string.amount_formatted,

                            if(skuDetails.has("original_price")) skuDetails.optString("original_price")
                            else skuDetails.optString("price")
                        )
                    (fragment.binding as FragmentPaymentBinding).btnPayment.isEnabled = true
                    (fragment.binding as FragmentPaymentBinding).tvTitle.text = productTile
                    (fragment.binding as FragmentPaymentBinding).tvDescription.text = productDescription
                    (fragment.binding as FragmentPaymentBinding).tvPrice.text = productPrice

                    // The purchase flow is launched right after the views are filled, without
                    // waiting for a button press.
                    fragment.viewModel.launchSubscriptionPurchase()
                    fragment.viewModel.apply {
                        val price = if(skuDetails.has("original_price")) skuDetails.optString("original_price")
                                    else skuDetails.optString("price")

                        // Parses the numeric part of the price; the parsed value is not kept.
                        try {
                            // Keeps only digits and dots, for example US$1,299.00 becomes 1299.00.
                            val replaceRegex = "[^0-9\\.]".toRegex().replace(price, "")
                            // Counts leading characters at or below the space character; after the
                            // regex, digits and dots remain, so this stops at index 0.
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
                            // Scans back from the end toward leading0 for the last character above
                            // space; for an empty string it yields 0.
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
                            // An empty or multi-dot result such as 1.2.3 throws
                            // NumberFormatException, which the empty catch swallows.
                            replaceRegex.subSequence(leading0, trailing0).toString().toDouble()
                        } catch (exception: Exception) {
                        }
                    }
                }
            }
        }
    }
}
