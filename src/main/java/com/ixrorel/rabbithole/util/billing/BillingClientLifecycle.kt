/*
 * Keeps one BillingClient for the observed lifecycle. onCreate builds and connects it,
 * onBillingSetupFinished loads the Constant.PREMIUM_SKU details and the owned subscriptions, and
 * onDestroy ends the connection and drops the client. Purchase results arrive in
 * onPurchasesUpdated and go out to three LiveData streams. Launching and acknowledging use the
 * current client, so they act only between onCreate and onDestroy. Values are always posted with
 * postValue, which LiveData accepts from any thread.
 */
package com.ixrorel.rabbithole.util.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixrorel.rabbithole.utilities.Constant
import com.ixrorel.rabbithole.utilities.SingleLiveEvent

/**
 * The app's connection to Google Play Billing, alive while the main screen is. It publishes the
 * user's subscription purchases and the details of the subscription product, and starts purchases.
 */
class BillingClientLifecycle private constructor(private val app: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /** Every purchase update, as Play reports it. */
    val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    /** Each new purchase, one at a time. */
    val purchaseEvent = SingleLiveEvent<Purchase>()

    /** The subscriptions the Play account owns. */
    val purchases = MutableLiveData<List<Purchase>>()

    /** Product details by product id. */
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    /**
     * This is null before onCreate and after onDestroy, and every method checks it rather than
     * assuming a connection.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The client reports purchase results back to this object, and the library requires
        // enablePendingPurchases before build.
        val client = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
        billingClient = client
        if (!client.isReady) client.startConnection(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClient?.takeIf { it.isReady }?.endConnection()
        billingClient = null
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // After a failed setup nothing is queried, so skusWithSkuDetails and purchases keep their
        // earlier values, which are null on the first run.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val client = billingClient ?: return
        // Details are keyed by sku; a null answer gives an empty map, so a later lookup of the
        // product yields ITEM_UNAVAILABLE.
        client.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                .setSkusList(listOf(Constant.PREMIUM_SKU)).build()
        ) { _, details -> skusWithSkuDetails.postValue(details.orEmpty().associateBy { it.sku }) }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, owned -> purchases.postValue(owned) }
    }

    override fun onBillingServiceDisconnected() {
        // The next screen that needs billing connects again.
    }

    override fun onPurchasesUpdated(result: BillingResult, updated: MutableList<Purchase>?) {
        // A null list becomes empty, so observers of purchaseUpdateEvent always receive a list.
        val list = updated.orEmpty()
        purchaseUpdateEvent.postValue(list)
        // Only a successful update replaces purchases; a failed one still reaches
        // purchaseUpdateEvent but leaves the owned subscriptions unchanged.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.postValue(list)
            list.forEach { purchaseEvent.postValue(it) }
        }
    }

    /** Starts Play's purchase screen; returns Play's response code. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        val client = billingClient ?: return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        return client.launchBillingFlow(activity, params).responseCode
    }

    /** Starts the purchase of one product whose details Play has sent. */
    fun launchBillingFlow(activity: Activity, productId: String): Int {
        // This is null until the details query answers or when Play omitted the product; for
        // example, a call right after onCreate returns ITEM_UNAVAILABLE without opening Play.
        val details = skusWithSkuDetails.value?.get(productId) ?: return BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
        return launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    fun acknowledgePurchase(purchaseToken: String) {
        // Nothing is sent when no client exists, and the result is ignored.
        billingClient?.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { }
    }

    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        /**
         * Double-checked locking on the volatile field; the Application from the first call is
         * kept and later arguments are ignored.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            instance ?: synchronized(this) { instance ?: BillingClientLifecycle(app).also { instance = it } }
    }
}
