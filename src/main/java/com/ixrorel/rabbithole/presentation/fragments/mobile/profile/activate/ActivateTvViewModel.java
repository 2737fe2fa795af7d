/*
 * Keeps the state of the TV activation screen in a StateFlow that collectors can read, starting
 * from the stored user's connected TV name.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import bradedor.TvState;

public final class ActivateTvViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final MutableStateFlow<TvState> tvState;

    public ActivateTvViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        // The name is read from the user factory only here, so the start state does not follow
        // later changes to it.
        this.tvState = StateFlowKt.MutableStateFlow(new TvState(userFactory.getConnectedTvName(), "", false));
    }
}
