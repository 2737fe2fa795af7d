/*
 * Turns a chosen plan into a Robi payment request and gives the screen only the page address to
 * open. robiPayment fills a string map, sends it through the remote data source, and maps each
 * emitted state. A success is rewrapped around the RobiUrl's redirect address, and any other state
 * passes on as the same object.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.RobiUrl;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.HashMap;
import java.util.Map;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class RobiPaymentViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public RobiPaymentViewModel(RemoteDataSource repository) {
        this.repository = repository;
    }

    /**
     * Asks Robi for a payment token for the plan; a success carries the address of the Robi page.
     */
    public final LiveData<Resource<String>> robiPayment(long packageId, String paymentMethodId, boolean autoRenew, String deviceId) {
        // Every field is sent as a string, so packageId 42 with autoRenew true gives packageid
        // "42" and autoRenewable "1".
        Map<String, String> params = new HashMap<>();
        params.put("packageid", String.valueOf(packageId));
        params.put("payment_method_id", paymentMethodId);
        params.put("autoRenewable", autoRenew ? "1" : "0");
        params.put("device_id", deviceId);
        params.put("device_type", "2");
        return Transformations.map(repository.robiPayment(params), resource -> resource instanceof Resource.Success
                ? new Resource.Success<>(((Resource.Success<RobiUrl>) resource).getData().getRedirectUrl())
                : (Resource<String>) (Resource<?>) resource);
    }
}
