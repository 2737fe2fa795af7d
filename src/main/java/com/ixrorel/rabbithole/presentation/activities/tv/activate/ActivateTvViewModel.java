/*
 * View model for TV activation. generateToken runs a TvTokenGenerationJob that receives this view
 * model and so can use its public fields: tvToken and loginResponse carry results to the screen,
 * token and deviceType hold request values, and isPolling is the flag cleared when the view model
 * goes away.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.activate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse;
import com.ixrorel.rabbithole.domain.model.TvToken;
import com.ixrorel.rabbithole.util.UserFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import tvactivate.TvTokenGenerationJob;

public final class ActivateTvViewModel extends BaseViewModel  {
    public final MutableLiveData<SocialLoginResponse> loginResponse;
    public String token;
    public final MutableLiveData<TvToken> tvToken;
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
        tvToken = new MutableLiveData<>();
        // token starts empty and deviceType starts as TV until they are changed.
        token = "";
        loginResponse = new MutableLiveData<>();
        deviceType = "TV";
    }

    /**
     * Asks for a new TV code in the view model's scope; a code that arrives starts the polling.
     */
    public final void generateToken() {
        // Every call launches a separate job with no check for one already running, so two calls
        // run two jobs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TvTokenGenerationJob(this).run(continuation));
    }

    @Override
    public final void onCleared() {
        // isPolling is reset before super.onCleared, so code that checks it sees polling has
        // ended. The view model scope's coroutines are cancelled on clear as well.
        isPolling = false;
        super.onCleared();
    }
}
