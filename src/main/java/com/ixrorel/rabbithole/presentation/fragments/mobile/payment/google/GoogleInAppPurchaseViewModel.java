/*
 * Starts a Google Play subscription purchase for one hard-coded SKU. Purchases and SKU details are
 * LiveData taken from BillingClientLifecycle, and this class only reads them. If the SKU is
 * already owned, launchSubscriptionPurchase posts the SKU id to subscriptionSku. Otherwise, once
 * the SKU's details have loaded, it builds BillingFlowParams and posts them to billingFlowParams.
 * If the details have not arrived, a call posts nothing, so the user has to try again later.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.util.billing.BillingUtilitiesKt;
import com.ixrorel.rabbithole.utilities.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class GoogleInAppPurchaseViewModel extends BaseViewModel {
    /**
     * Receives the built purchase parameters; a view model holds no Activity, so launching the
     * flow is left to the observer.
     */
    public final SingleLiveEvent billingFlowParams = new SingleLiveEvent();
    /**
     * The same LiveData instance that BillingClientLifecycle updates, not a copy.
     */
    public final MutableLiveData purchases;
    public final RemoteDataSource repository;
    /**
     * Maps each SKU id to its details once they have been queried from Play.
     */
    public final MutableLiveData skuDetails;
    /**
     * Gets the SKU id when the purchase is skipped because the subscription is already owned.
     */
    public final SingleLiveEvent subscriptionSku;
    public final UserFactory userFactory;

    public GoogleInAppPurchaseViewModel(RemoteDataSource repository, UserFactory userFactory, BillingClientLifecycle billingClientLifecycle) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        this.repository = repository;
        this.userFactory = userFactory;
        this.purchases = billingClientLifecycle.getPurchases();
        this.skuDetails = billingClientLifecycle.getSkusWithSkuDetails();
        this.subscriptionSku = new SingleLiveEvent();
    }

    public final void launchSubscriptionPurchase() {
        // An owned subscription takes precedence, so the user is not sent through a second
        // purchase of the same SKU.
        if (BillingUtilitiesKt.deviceHasGooglePlaySubscription((List) this.purchases.getValue(), "rhbdweeklysubscription9_99usd")) {
            // postValue lets this run off the main thread, and observers get the value on the main
            // thread.
            this.subscriptionSku.postValue("rhbdweeklysubscription9_99usd");
        } else {
            Map map = (Map) this.skuDetails.getValue();
            // Null until SKU details have loaded; in that case the method ends without posting
            // anything.
            if (map != null) {
                SkuDetails details = (SkuDetails) map.get("rhbdweeklysubscription9_99usd");
                // Null when Play returned no details for this SKU id.
                if (details != null) {
                    // Builds the billing flow parameters for the single subscription SKU.
                    ArrayList list = new ArrayList<>();
                    list.add(details);
                    // The list always holds exactly one entry here, so this check and the one
                    // below it pass.
                    boolean hasDetails = !list.isEmpty();
                    if (!hasDetails) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (!hasDetails) {
                        throw null;
                    }
                    // Rejects a null entry before it reaches the builder.
                    if (list.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    if (list.size() > 1) {
                        SkuDetails first = (SkuDetails) list.get(0);
                        String firstType = first.getType();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            SkuDetails other = (SkuDetails) list.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstType.equals(other.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackageName = packageName(first);
                        int packageCheckSize = list.size();
                        for (int i = 0; i < packageCheckSize; i++) {
                            SkuDetails other = (SkuDetails) list.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstPackageName.equals(packageName(other))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // No old purchase is replaced, and the product-details list stays empty: only
                    // the SKU is given.
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) list.get(0)).build();
                    // Posted rather than set, so a call from a background thread is still allowed.
                    this.billingFlowParams.postValue(params);
                }
            }
        }
    }

    /** The package name in a product's details ("" when absent). */
    private static String packageName(SkuDetails details) {
        // Parses the raw JSON stored in the details on each call, since SkuDetails is read here
        // only through getOriginalJson.
        try {
            // optString gives "" when the key is missing, so a product without a package name is
            // compared as "".
            return new JSONObject(details.getOriginalJson()).optString("packageName");
        } catch (JSONException e) {
            // Malformed JSON also maps to "", so two unreadable entries count as the same package.
            return "";
        }
    }
}
