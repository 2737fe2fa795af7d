package com.ixrorel.rabbithole.presentation.activities.mobile.main;

import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;

import async.Launcher;

import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.FileReader;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.utilities.Resource;
import com.ixrorel.rabbithole.utilities.SingleLiveEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter2.LoadHomeDataCoroutine;
import app.adapter2.SaveCountryCodeCoroutine;

import kotlin.jvm.internal.Intrinsics;

import app.lambdas.ActionCallback;

import app.network.RemoteDataSource;

import scopes.ViewModelScopes;

import transforms.LiveDataTransforms;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds the screen's LiveData streams. Only userLiveData starts with a value; the rest stay empty
 * until something posts.
 */
public final class MainViewModel extends BaseViewModel {
    public final s0_2 clearedLiveData;
    public final s0_2 codeLiveData;
    public final s0_2 configLiveData;
    public final s0_2 contentLiveData;
    public final s0_2 dialogLiveData;
    public final SingleLiveEvent purchaseUpdateEvent;
    public final s0_2 errorLiveData;
    public final s0_2 greetingLiveData;
    public final s0_2 hasSubscriptionLiveData;
    public final s0_2 loadingLiveData;
    public final s0_2 loggedInLiveData;
    public final s0_2 progressLiveData;
    public final s0_2 searchQueryLiveData;
    public final r0_2 searchResults;
    public final s0_2 userLiveData;
    public final RemoteDataSource repository;
    public boolean isRefreshing = false;
    public boolean hasPendingSync = false;
    public String countryCode = "";

    public final UserFactory userFactory;

    public MainViewModel(RemoteDataSource repository, UserFactory userFactory,
                         BillingClientLifecycle billingClientLifecycle, FileReader fileReader) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        Intrinsics.checkNotNullParameter(fileReader, "fileReader");
        
        this.repository = repository;
        this.userFactory = userFactory;
        clearedLiveData = new s0_2();
        // Seeded with the current user, so observers get a value right away.
        userLiveData = new s0_2(userFactory.getUser());
        loggedInLiveData = new s0_2();
        greetingLiveData = new s0_2();
        errorLiveData = new s0_2();
        codeLiveData = new s0_2();
        configLiveData = new s0_2();
        contentLiveData = new s0_2();
        loadingLiveData = new s0_2();
        dialogLiveData = new s0_2();
        progressLiveData = new s0_2();
        // Shared with billingClientLifecycle, not created here; every holder sees the same
        // purchase events.
        purchaseUpdateEvent = billingClientLifecycle.getPurchaseUpdateEvent();
        searchQueryLiveData = new s0_2();
        // Must come after searchQueryLiveData is assigned. Results are recomputed on every query
        // change.
        searchResults = LiveDataTransforms.map(searchQueryLiveData, new ActionCallback(this, 6));
        hasSubscriptionLiveData = new s0_2();
    }

    /**
     * Static and takes the model explicitly. Loading is posted before the coroutine starts, so the
     * UI shows it first; postValue is allowed from any thread.
     */
    public static void refreshAfterDelay(MainViewModel mainViewModel) {
        mainViewModel.loadingLiveData.postValue(true);
        Launcher.launch(ViewModelScopes.scopeOf(mainViewModel), null, null, new LoadHomeDataCoroutine(mainViewModel, 0, 10000, null), 3);
    }

    public final void clearLocalStorage() {
        // The country code is read now and handed to the coroutine, so a later change does not
        // affect this run.
        String cc = userFactory.getCountryCode();
        Log.e("SharePref", "clearLocalStorage: " + cc);
        Launcher.launch(ViewModelScopes.scopeOf(this), null, null, new SaveCountryCodeCoroutine(this, cc, null), 3);
    }

    /** The user's watch list: getFront/seeAll with the favlist flag for the stored user's id. */
    public final LiveData<Resource<List<Video>>> getMyFavList() {
        User user = userFactory.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("flag", "favlist");
        params.put("userId", user == null ? "" : user.getId());
        return repository.getSeeAll(params);
    }

    public final boolean isLoggedIn() {
        return userFactory.hasLoggedIn();
    }

    public final boolean hasSubscription() {
        return userFactory.hasSubscription();
    }

    /**
     * Persists the flag first, then posts it; observers get the value on the main thread later.
     */
    public final void setSubscription(boolean has) {
        userFactory.setHasSubscription(has);
        hasSubscriptionLiveData.postValue(has);
    }

}
