/*
 * Backs the account deletion screen. deleteAccount sends the stored user's id to the remote data
 * source and returns its LiveData, while deleteState holds the screen's progress, starting at
 * DeleteState.Initial and changed through setDeleteState.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.DeleteState;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class AccountDeleteViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final User user;
    public final MutableLiveData deleteState;

    public AccountDeleteViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        // The user is read once at construction, so deleteAccount uses whoever was stored when the
        // view model was made.
        this.user = userFactory.getUser();
        this.deleteState = new MutableLiveData(DeleteState.Initial.INSTANCE);
    }

    /** Deletes the stored user's account on the server (POST delete/user). */
    public final LiveData<Resource<SuccessResponse>> deleteAccount() {
        Map<String, String> params = new HashMap<>();
        // With no stored user the map stays empty and the request still goes out, without user_id.
        if (user != null) {
            params.put("user_id", user.getId());
        }
        return repository.deleteUser(params);
    }

    public final void setDeleteState(DeleteState deleteState) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last.
        this.deleteState.postValue(deleteState);
    }
}
