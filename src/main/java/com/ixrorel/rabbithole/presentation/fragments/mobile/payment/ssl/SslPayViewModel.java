/*
 * Turns a chosen plan into a card payment request and hands the screen only the gateway address.
 * sslCommerzPayment builds a string map, sends it through the remote data source and maps each
 * emitted state. It unwraps a success to its redirect address and passes other states on
 * unchanged.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.SslUrl;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.HashMap;
import java.util.Map;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class SslPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public SslPayViewModel(RemoteDataSource repository) {
        this.repository = repository;
    }

    /**
     * Opens a card payment session for the plan; a success carries the address of the gateway
     * page.
     */
    public final LiveData<Resource<String>> sslCommerzPayment(long packageId, int paymentMethodId, boolean autoRenew) {
        // Unlike the Robi request no device id is sent, and the int payment method id is turned
        // into text, so 7 becomes "7".
        Map<String, String> params = new HashMap<>();
        params.put("packageid", String.valueOf(packageId));
        params.put("payment_method_id", String.valueOf(paymentMethodId));
        params.put("autoRenewable", autoRenew ? "1" : "0");
        params.put("device_type", "2");
        return Transformations.map(repository.sslCommerzPayment(params), resource -> resource instanceof Resource.Success
                ? new Resource.Success<>(((Resource.Success<SslUrl>) resource).getData().getRedirectUrl())
                : (Resource<String>) (Resource<?>) resource);
    }
}
