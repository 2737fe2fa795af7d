/*
 * View model for a wallet payment screen. It passes a payment request to the data source and
 * returns the resulting LiveData, with no state of its own.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash;

import androidx.lifecycle.LiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.data.remote.request.BkashRequest;
import com.ixrorel.rabbithole.data.remote.responses.BkashPayResponse;
import com.ixrorel.rabbithole.utilities.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class BkashPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public BkashPayViewModel(RemoteDataSource repository) {
        // Throws at construction if no repository is injected.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /** Starts a bKash payment; the reply carries the bKash page to open. */
    public final LiveData<Resource<BkashPayResponse>> bkashPayment(BkashRequest request) {
        // Each call goes straight to the repository; this class keeps no earlier result to reuse
        // or observe again.
        return repository.bkashPayment(request);
    }
}
