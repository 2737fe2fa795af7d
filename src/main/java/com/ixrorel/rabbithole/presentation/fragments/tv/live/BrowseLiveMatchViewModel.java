package com.ixrorel.rabbithole.presentation.fragments.tv.live;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds the data source and user factory only; it keeps no state of its own.
 */
public final class BrowseLiveMatchViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public BrowseLiveMatchViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
    }
}
