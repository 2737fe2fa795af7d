package com.ixrorel.rabbithole.presentation.activities.tv.main;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import com.ixrorel.rabbithole.util.UserFactory;

import app.network.RemoteDataSource;

/**
 * Holds the user and seven state holders. Only user starts with a value. The others hold nothing
 * until set.
 */
public final class BrowseMainViewModel extends BaseViewModel {

    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public final MutableLiveData user;
    public final MutableLiveData firstState;
    public final MutableLiveData secondState;
    public final MutableLiveData thirdState;
    public final MutableLiveData fourthState;
    public final MutableLiveData fifthState;
    public final MutableLiveData sixthState;
    public final MutableLiveData seventhState;


    public BrowseMainViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;

        // The user is read from userFactory once, at construction.
        user = new MutableLiveData<>(userFactory.getUser());
        firstState = new MutableLiveData<>();
        secondState = new MutableLiveData<>();
        thirdState = new MutableLiveData<>();
        fourthState = new MutableLiveData<>();
        fifthState = new MutableLiveData<>();
        sixthState = new MutableLiveData<>();
        seventhState = new MutableLiveData<>();
    }
}
