package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp;

import androidx.lifecycle.LiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.data.remote.request.GpPinRequest;
import com.ixrorel.rabbithole.data.remote.responses.GpRequestPinResponse;
import com.ixrorel.rabbithole.domain.model.GpSubscription;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class GpDobPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    /**
     * The step counter starts at 1, not 0, and the text fields start empty rather than null. The
     * fields keep the request's values under other names: otp holds the subscription request id,
     * transactionId the amount and pin the request hash (all three from the invoice), dob the
     * phone number and msisdn the PIN the user typed; GpPinRequest and GpChargeRequest are filled
     * from them in that sense. dobStep counts the charge attempts.
     */
    public int dobStep = 1;
    public String dob = "";
    public String msisdn = "";
    public String otp = "";
    public String transactionId = "";
    public String pin = "";

    public GpDobPayViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Opens a GP payment request for the plan: the invoice to show, with the request id, amount and
     * hash that the PIN and charge requests send back.
     */
    public final LiveData<Resource<GpSubscription>> getGpSubscriptionData(String packageId, int autoRenewStatus, String paymentMethodId) {
        Map<String, String> params = new HashMap<>();
        params.put("packageid", packageId);
        params.put("autoRenewStatus", String.valueOf(autoRenewStatus));
        params.put("payment_method_id", paymentMethodId);
        return repository.getGpSubscriptionData(params);
    }

    /** Asks GP to send a PIN to the number. */
    public final LiveData<Resource<GpRequestPinResponse>> requestForGpPin(GpPinRequest request) {
        return repository.requestForPin(request);
    }
}
