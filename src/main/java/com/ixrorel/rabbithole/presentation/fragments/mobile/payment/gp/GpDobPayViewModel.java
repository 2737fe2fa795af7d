package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp;

import app.network.RemoteDataSource;

import jb.Checks;

import k5.BaseViewModel;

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
        Checks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
