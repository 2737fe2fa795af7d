package purchase

import com.android.billingclient.api.Purchase
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity

/**
 * Answers Google Play's purchase updates on the main screen: an empty update is a cancelled
 * purchase; a purchased subscription is acknowledged (unless Play already knows it) and thanked
 * for; anything else failed. hasPurchaseToken tells whether the server already holds a Play
 * purchase token for this user.
 */
class PurchaseEventCallback(val activity: MainActivity, val hasPurchaseToken: Boolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val purchases = (p1 as List<*>?)?.filterIsInstance<Purchase>() ?: return
        when {
            purchases.isEmpty() -> activity.showSnack(activity.getString(R.string.purchase_canceled))
            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } -> {
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach { activity.billingClientLifecycle.acknowledgePurchase(it.purchaseToken) }
                activity.showSnack(activity.getString(R.string.payment_successful_thank_you))
            }
            else -> activity.showSnack(activity.getString(R.string.purchase_failed_or_missing_sku))
        }
    }
}
