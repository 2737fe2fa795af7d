package com.ixrorel.rabbithole.presentation.fragments.tv.seeall;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds the data source and user factory only; it keeps no state of its own.
 */
public final class BrowseSeeAllViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public BrowseSeeAllViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
    }
}
