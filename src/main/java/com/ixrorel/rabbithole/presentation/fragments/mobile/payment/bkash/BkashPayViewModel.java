package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash;

import app.network.RemoteDataSource;

import jb.Checks;

import k5.BaseViewModel;

/**
 * Holds only the repository, and a null one is rejected in the constructor.
 */
public final class BkashPayViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public BkashPayViewModel(RemoteDataSource repository) {
        Checks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
