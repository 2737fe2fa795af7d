/*
 * Decides, for the one hard-coded SKU, whether to report an existing purchase or to prepare a new
 * purchase. Purchases and SKU details are not fetched here: both f0_2 fields are the ones held by
 * BillingClientLifecycle, read with d() when startPurchase runs. On a matching purchase,
 * startPurchase hands the SKU to alreadyOwnedEvent.k. Otherwise it looks up the SKU's details and,
 * if found, hands the built flow parameters to billingFlowEvent.k. selectedPackage is set and
 * cleared by the fragment but not read here.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.google;

import android.util.Log;

import androidx.lifecycle.f0_2;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e_2;
import com.ixrorel.rabbithole.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.data.model.SubscriptionPackage;

import event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

import repository.AppRepository;

public final class GoogleInAppPurchaseViewModel extends BaseViewModel {
    public final SingleLiveEvent<String> alreadyOwnedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<e_2> billingFlowEvent = new SingleLiveEvent<>();
    public final f0_2<List<Purchase>> purchasesLiveData;
    public final AppRepository repository;
    /**
     * Written by GoogleInAppPurchaseFragment in onViewCreated and set back to null in
     * onDestroyView.
     */
    public SubscriptionPackage selectedPackage;
    public final f0_2<Map<String, SkuDetails>> skuDetailsLiveData;

    public GoogleInAppPurchaseViewModel(AppRepository repository, BillingClientLifecycle billingClientLifecycle) {
        jc.i_2.e(repository, "repository");
        jc.i_2.e(billingClientLifecycle, "billingClientLifecycle");
        this.repository = repository;
        // These are the billing lifecycle's own holders, so startPurchase sees whatever they hold
        // at the moment it runs.
        this.purchasesLiveData = billingClientLifecycle.purchases;
        this.skuDetailsLiveData = billingClientLifecycle.skusWithSkuDetails;
    }

    public final void startPurchase() {
        // A null current value skips the ownership scan, so the method goes straight to the SKU
        // details lookup.
        List<Purchase> purchases = this.purchasesLiveData.d();
        jc.i_2.e("rhbdweeklysubscription9_99usd", "sku");
        jc.i_2.e("rhbdweeklysubscription9_99usd", "sku");
        Purchase ownedPurchase = null;
        if (purchases != null) {
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                Objects.requireNonNull(purchase);
                // Product ids come from the purchase's JSON object c: the productIds array when
                // present, otherwise the single productId. Only the first id is compared with the
                // SKU.
                ArrayList<String> skus = new ArrayList<>();
                if (purchase.c.has("productIds")) {
                    JSONArray productIds = purchase.c.optJSONArray("productIds");
                    if (productIds != null) {
                        for (int i = 0; i < productIds.length(); i++) {
                            skus.add(productIds.optString(i));
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    skus.add(purchase.c.optString("productId"));
                }
                // The first purchase whose first id equals the SKU ends the scan.
                if (jc.i_2.a(skus.get(0), "rhbdweeklysubscription9_99usd")) {
                    ownedPurchase = purchase;
                    break;
                }
            }
        }
        // An existing purchase ends the method here, so no flow parameters are built.
        if (ownedPurchase != null) {
            this.alreadyOwnedEvent.k("rhbdweeklysubscription9_99usd");
            return;
        }
        Map<String, SkuDetails> skuDetailsMap = this.skuDetailsLiveData.d();
        SkuDetails skuDetails = null;
        if (skuDetailsMap != null) {
            skuDetails = skuDetailsMap.get("rhbdweeklysubscription9_99usd");
        }
        // Missing details, whether the map is null or lacks the SKU, only log an error and return
        // without touching either event.
        if (skuDetails == null) {
            Log.e("Billing", "Could not find SkuDetails to make purchase.");
            return;
        }
        Log.e("Billing", "buy: rhbdweeklysubscription9_99usd");
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        // Same validation the billing flow builder performs
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        for (int i = 0; i < size; i++) {
            if (skuDetailsList.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // Runs only for more than one element, so with the single entry added above this block is
        // skipped.
        if (skuDetailsList.size() > 1) {
            SkuDetails first = skuDetailsList.get(0);
            String type = first.c();
            int typeCount = skuDetailsList.size();
            for (int i = 0; i < typeCount; i++) {
                SkuDetails other = skuDetailsList.get(i);
                // The type check, and the package-name check below, are waived whenever either
                // side has the type "play_pass_subs".
                if (!type.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                        && !type.equals(other.c())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = first.d();
            int packageCount = skuDetailsList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails other = skuDetailsList.get(i);
                if (!type.equals("play_pass_subs") && !other.c().equals("play_pass_subs")
                        && !packageName.equals(other.d())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        // f carries the one-element list; a is true exactly when that SkuDetails's d() string is
        // non-empty, and the other fields are set to null, 0 or false.
        e_2 flowParams = new e_2(null);
        flowParams.a = !skuDetailsList.get(0).d().isEmpty();
        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.f = skuDetailsList;
        flowParams.g = false;
        // The parameters are only handed to billingFlowEvent.k; this method itself makes no call
        // on the billing client.
        this.billingFlowEvent.k(flowParams);
    }
}
