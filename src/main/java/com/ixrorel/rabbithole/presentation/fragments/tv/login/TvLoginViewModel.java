package com.ixrorel.rabbithole.presentation.fragments.tv.login;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import app.network.RemoteDataSource;

/**
 * Keeps only the repository and the details of the social login being made; the user factory
 * passed to the constructor is not stored.
 */
public final class TvLoginViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    /** Time of the login request, sent with it and in its hash. */
    public long currentTime;
    public String hash = "";
    public String email = "";
    public String username = "";
    public String oauthProvider = "";
    public String oauthUid = "";
    public String profilePicture = "";

    public TvLoginViewModel(RemoteDataSource appRepository, UserFactory userFactory) {
        this.repository = appRepository;
        // Created but never kept.
        new MutableLiveData<>();
    }
}
