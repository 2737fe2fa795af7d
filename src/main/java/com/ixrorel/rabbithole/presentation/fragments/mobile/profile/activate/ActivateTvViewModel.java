package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate;

import ag.w0_2;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import app.support.e1_2;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import bradedor.TvState;

public final class ActivateTvViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final w0_2 tvState;

    public ActivateTvViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        // The connected TV name is read once, at construction. The second field starts empty and
        // the flag starts false.
        this.tvState = e1_2.a(new TvState(userFactory.getConnectedTvName(), "", false));
    }
}
