/*
 * State for a phone-number and OTP payment form. It holds the current step screen, loading and
 * error holders and the entered msisdn, OTP code and PIN. It makes no requests itself.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.utilities.PaymentScreen;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class BanglalinkPayViewModel extends BaseViewModel {
    public final MutableLiveData phoneNumber;
    public final RemoteDataSource repository;
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    /**
     * Text fields start empty rather than null, so the screen can read them before any input.
     */
    public String msisdn = "";
    public String otpCode = "";
    public String pin = "";

    public BanglalinkPayViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // The flow begins on the phone-number step.
        this.phoneNumber = new MutableLiveData(PaymentScreen.PhoneNumber.INSTANCE);
    }

}
