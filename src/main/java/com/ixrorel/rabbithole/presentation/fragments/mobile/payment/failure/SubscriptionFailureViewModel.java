/*
 * Backs the subscription failure screen by reading the stored pending payment from UserFactory. It
 * holds the repository but makes no calls on it in this class.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest;

import com.ixrorel.rabbithole.util.UserFactory;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class SubscriptionFailureViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    /**
     * Source of the locally saved payment info, read on each call without a local copy.
     */
    public final UserFactory userFactory;

    public SubscriptionFailureViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        this.repository = repository;
        this.userFactory = userFactory;
    }

    /** The payment saved as pending (its subscription not yet recorded), or null. */
    public final UserSubscriptionRequest getPaymentInfo() {
        // The caller must handle null, which means no pending payment is saved.
        return userFactory.getPaymentInfo();
    }
}
