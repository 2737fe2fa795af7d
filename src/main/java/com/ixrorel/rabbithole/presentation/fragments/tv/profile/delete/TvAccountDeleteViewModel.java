package com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.DeleteState;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.AppRepository;

public final class TvAccountDeleteViewModel extends BaseViewModel {
    public final AppRepository repository;
    public final UserFactory userFactory;
    public final User user;
    public final MutableLiveData<DeleteState> deleteState;

    public TvAccountDeleteViewModel(AppRepository appRepository, UserFactory userFactory) {
        this.repository = appRepository;
        this.userFactory = userFactory;
        // The user is read from the factory once, when the view model is created.
        this.user = userFactory.getUser();
        // Starts as Initial so a new observer receives a state immediately.
        this.deleteState = new MutableLiveData<>(DeleteState.Initial.INSTANCE);
    }

    public final void setDeleteState(DeleteState deleteState) {
        // postValue can be called from any thread and delivers on the main thread later. Several
        // posts before delivery collapse to the last one.
        this.deleteState.postValue(deleteState);
    }
}
