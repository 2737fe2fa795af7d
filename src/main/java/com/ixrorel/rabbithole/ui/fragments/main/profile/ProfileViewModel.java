/*
 * Holds the repository and the billing lifecycle's purchase update event for the profile screens.
 * Neither argument may be null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.profile;

import com.android.billingclient.api.Purchase;
import com.ixrorel.rabbithole.billing.BillingClientLifecycle;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import data.Repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.SingleLiveEvent;

public final class ProfileViewModel extends BaseViewModel {

    public final Repository repository;
    public final SingleLiveEvent<List<Purchase>> purchases;

    public ProfileViewModel(Repository repository, BillingClientLifecycle billingClientLifecycle) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        this.repository = repository;
        // Stores the same event object, so purchase updates posted by the billing lifecycle reach
        // observers of this view model.
        this.purchases = billingClientLifecycle.purchaseUpdateEvent;
    }
}
