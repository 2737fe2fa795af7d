/*
 * Holds only the remote data source given at construction and defines no requests or state of its
 * own.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class RedeemCodeViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public RedeemCodeViewModel(RemoteDataSource repository) {
        this.repository = repository;
    }
}
