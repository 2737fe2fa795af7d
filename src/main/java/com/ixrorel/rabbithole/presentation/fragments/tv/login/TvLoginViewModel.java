package com.ixrorel.rabbithole.presentation.fragments.tv.login;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.AppRepository;

/**
 * Keeps only the repository; the user factory passed to the constructor is not stored.
 */
public final class TvLoginViewModel extends BaseViewModel {
    public final AppRepository repository;

    public TvLoginViewModel(AppRepository appRepository, UserFactory userFactory) {
        this.repository = appRepository;
        // Created but never kept.
        new MutableLiveData<>();
    }
}
