package com.ixrorel.rabbithole.presentation.activities.tv.activate;

import androidx.lifecycle.s0_2;

import com.ixrorel.rabbithole.util.UserFactory;

import kotlin.jvm.internal.Intrinsics;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Keeps the activation code, the device type and a polling flag, plus LiveData for the code and
 * the status.
 */
public final class ActivateTvViewModel extends BaseViewModel  {
    public final s0_2 activationStatus;
    public String activationCode;
    public final s0_2 codeLiveData;
    public String deviceType;
    public boolean isPolling;
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public ActivateTvViewModel(RemoteDataSource repository, UserFactory userFactory) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        
        this.repository = repository;
        this.userFactory = userFactory;
        codeLiveData = new s0_2();
        // Starts non-null, so readers never need a null check.
        activationCode = "";
        activationStatus = new s0_2();
        deviceType = "TV";
    }

    @Override
    public final void onCleared() {
        // Reset before super.onCleared, so anything that checks the flag sees false once the model
        // is torn down.
        isPolling = false;
        super.onCleared();
    }
}
