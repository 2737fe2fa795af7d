/*
 * Answers subscription questions by combining server-side SubscriptionStatus entries with
 * device-side Play Billing Purchase objects. Two lookups find the first entry for a product id in
 * each list and back the has-subscription checks. The is-predicates classify one status by its
 * entitlement, hold, pause, grace, renewal and already-owned flags. toGooglePayment copies a
 * Purchase into the GooglePayment request type.
 */
package com.ixrorel.rabbithole.util.billing;

import com.android.billingclient.api.Purchase;
import com.ixrorel.rabbithole.data.remote.request.GooglePayment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class BillingUtilitiesKt {

/**
 * Returns the first status whose getSku equals sku; a null list or no match yields null, and
 * areEqual also tolerates a null getSku.
 */
public static final SubscriptionStatus subscriptionForSku(List<SubscriptionStatus> subscriptions, String sku) {
     Intrinsics.checkNotNullParameter(sku, "sku");
     boolean hasNext;
     if (subscriptions != null) {
          for (final SubscriptionStatus subscriptionStatus : subscriptions) {
              hasNext = true;
              if (!Intrinsics.areEqual(subscriptionStatus.getSku(), sku)) {
                  hasNext = false;
              }
              if (hasNext) {
                  return subscriptionStatus;
              }
          }

     }
     return null;
}

/**
 * Reads the purchase's product ids. Only the first id is compared with sku, so a purchase is
 * matched by its first product only.
 */
public static final Purchase purchaseForSku(final List<? extends Purchase> list, String sku) {
     Intrinsics.checkNotNullParameter(sku, "sku");
     // A null list skips the search and yields null rather than throwing.
     if (list != null) {
            for (final Purchase qualPurch : list) {
               final Purchase purch = qualPurch;
               final ArrayList productIds = new ArrayList(purch.getProducts());
               if (Intrinsics.areEqual(productIds.get(0), sku)) {
                     return qualPurch;
               }
            }

     }
     return null;
}

/**
 * Every predicate here returns false for a null status. All of them except isTransferRequired also
 * require getSubAlreadyOwned to be false, so an already-owned status only ever reports transfer
 * required.
 */
public static final boolean isAccountHold(final SubscriptionStatus subscriptionStatus) {
     return subscriptionStatus != null && !subscriptionStatus.isEntitlementActive() && subscriptionStatus.isAccountHold() && !subscriptionStatus.getSubAlreadyOwned();
}

/**
 * Unlike the hold and pause checks, grace period needs the entitlement still active.
 */
public static final boolean isGracePeriod(final SubscriptionStatus subscriptionStatus) {
     return subscriptionStatus != null && (subscriptionStatus.isEntitlementActive() && subscriptionStatus.isGracePeriod()) && !subscriptionStatus.getSubAlreadyOwned();
}

public static final boolean isPaused(final SubscriptionStatus subscriptionStatus) {
     return subscriptionStatus != null && !subscriptionStatus.isEntitlementActive() && subscriptionStatus.isPaused() && !subscriptionStatus.getSubAlreadyOwned();
}

public static final boolean isPremiumContent(final SubscriptionStatus subscriptionStatus) {
     // The product id literal is the same text as Constant.PREMIUM_SKU, so changing one without
     // the other breaks this match.
     return subscriptionStatus != null && (subscriptionStatus.isEntitlementActive() && Intrinsics.areEqual("rhbdweeklysubscription9_99usd", subscriptionStatus.getSku())) && !subscriptionStatus.getSubAlreadyOwned();
}

public static final boolean isSubscriptionRestore(final SubscriptionStatus subscriptionStatus) {
     // True while the entitlement is active and getWillRenew is false.
     return subscriptionStatus != null && (subscriptionStatus.isEntitlementActive() && !subscriptionStatus.getWillRenew()) && !subscriptionStatus.getSubAlreadyOwned();
}

public static final boolean isTransferRequired(final SubscriptionStatus subscriptionStatus) {
     return subscriptionStatus != null && subscriptionStatus.getSubAlreadyOwned();
}

public static final GooglePayment toGooglePayment(final Purchase purchase, String sku) {
     Intrinsics.checkNotNullParameter(purchase, "<this>");
     Intrinsics.checkNotNullParameter(sku, "sku");
     final boolean acknowledged = purchase.isAcknowledged();
     final boolean autoRenewing = purchase.isAutoRenewing();
     String orderId;
     // A missing order id becomes an empty string, so GooglePayment always gets a non-null value.
     if ((orderId = purchase.getOrderId()) == null) {
         orderId = "";
     }
     final String packageName = purchase.getPackageName();
     // packageName and purchaseToken are null-checked and throw if absent, unlike orderId.
     Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
     // purchase state 4 (pending) maps to 2, everything else to 1
     final int purchaseState = purchase.getPurchaseState() == Purchase.PurchaseState.PENDING ? 2 : 1;
     final long purchaseTime = purchase.getPurchaseTime();
     final String purchaseToken = purchase.getPurchaseToken();
     Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchaseToken");
     final int quantity = purchase.getQuantity();
     return new GooglePayment(acknowledged, autoRenewing, orderId, packageName, sku, purchaseState, purchaseTime, purchaseToken, quantity);
}

public static final boolean serverHasSubscription(final List<SubscriptionStatus> list, String sku) {
     Intrinsics.checkNotNullParameter(sku, "sku");
     // Delegates to subscriptionForSku, so a null list answers false.
     return subscriptionForSku(list, sku) != null;
}

public static final boolean deviceHasGooglePlaySubscription(final List<? extends Purchase> list, String sku) {
     Intrinsics.checkNotNullParameter(sku, "sku");
     // Delegates to purchaseForSku; a null list answers false.
     return purchaseForSku(list, sku) != null;
}
}
