package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp;

import app.network.RemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class GpDobPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    /**
     * The step counter starts at 1, not 0, and the text fields start empty rather than null.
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
}
