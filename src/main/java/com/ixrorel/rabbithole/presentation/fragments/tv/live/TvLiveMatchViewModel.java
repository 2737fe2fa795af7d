/*
 * Gives TvLiveMatchFragment the repository it reads channel details from and keeps no other state.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.live;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.AppRepository;

public final class TvLiveMatchViewModel extends BaseViewModel {
    public final AppRepository repository;

    public TvLiveMatchViewModel(AppRepository appRepository) {
        this.repository = appRepository;
    }
}
