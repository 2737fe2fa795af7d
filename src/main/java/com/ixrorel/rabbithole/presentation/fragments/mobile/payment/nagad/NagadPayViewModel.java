/*
 * Lets the Nagad payment screen start a payment with one call that passes its parameter map
 * unchanged to the remote data source and returns that source's LiveData, so the caller must build
 * every request field itself.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad;

import androidx.lifecycle.LiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.Nagad;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.Map;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class NagadPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public NagadPayViewModel(RemoteDataSource repository) {
        this.repository = repository;
    }

    /** Starts a Nagad payment; the reply carries the Nagad page to open. */
    public final LiveData<Resource<Nagad>> nagadPayment(Map<String, String> params) {
        return repository.nagadPayment(params);
    }
}
