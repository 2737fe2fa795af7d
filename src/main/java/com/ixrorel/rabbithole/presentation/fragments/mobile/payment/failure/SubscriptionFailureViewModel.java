package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import jb.Checks;

import k5.BaseViewModel;

public final class SubscriptionFailureViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    /**
     * Both dependencies are checked before assignment, so a null fails here rather than on first
     * use.
     */
    public SubscriptionFailureViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Checks.checkNotNullParameter(repository, "repository");
        Checks.checkNotNullParameter(userFactory, "userFactory");
        this.repository = repository;
        this.userFactory = userFactory;
    }

}
