/*
 * Holds the account-deletion state that the delete screen observes, and sends the delete request
 * through RemoteDataSource. The user is read once from UserFactory when the view model is built,
 * and deleteState starts as Initial.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.DeleteState;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import app.network.RemoteDataSource;

import java.util.HashMap;
import java.util.Map;

public final class TvAccountDeleteViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final User user;
    public final MutableLiveData<DeleteState> deleteState;

    public TvAccountDeleteViewModel(RemoteDataSource appRepository, UserFactory userFactory) {
        this.repository = appRepository;
        this.userFactory = userFactory;
        this.user = userFactory.getUser();
        this.deleteState = new MutableLiveData<>(DeleteState.Initial.INSTANCE);
    }

    public final void setDeleteState(DeleteState deleteState) {
        // postValue hands the value to the main thread, so this may be called from any thread; if
        // several posts happen before delivery, observers see only the last one.
        this.deleteState.postValue(deleteState);
    }

    /** Deletes the stored user's account on the server: loading, then the server's answer. */
    public final LiveData<Resource<SuccessResponse>> deleteUser() {
        Map<String, String> params = new HashMap<>();
        // With no stored user the map stays empty, and the request goes out without user_id.
        if (user != null) {
            params.put("user_id", user.getId());
        }
        return repository.deleteUser(params);
    }
}
