package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds only the data source; the class adds no state of its own.
 */
public final class RobiPaymentViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public RobiPaymentViewModel(RemoteDataSource repository) {
        this.repository = repository;
    }
}
