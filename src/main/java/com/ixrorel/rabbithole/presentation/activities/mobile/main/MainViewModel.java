/*
 * View model for the main screen that holds the LiveData streams the screen observes. It routes
 * user, login and subscription state through the injected UserFactory and data requests through
 * the RemoteDataSource. userLiveData starts from the stored user, purchaseUpdateEvent is the
 * billing lifecycle's own event, and searchResults is rebuilt by switchMap whenever
 * searchQueryLiveData changes. Reloading home data and saving the country code run as coroutines
 * in the view model scope, which is cancelled when the view model is cleared.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.main;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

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

import app.adapter2.LoadHomeDataCoroutineKt;
import app.adapter2.SaveCountryCodeCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.lambdas.ActionCallback;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public final MutableLiveData clearedLiveData;
    public final MutableLiveData codeLiveData;
    public final MutableLiveData configLiveData;
    public final MutableLiveData contentLiveData;
    public final MutableLiveData dialogLiveData;
    /**
     * This is the same event object that BillingClientLifecycle exposes, not one created here.
     */
    public final SingleLiveEvent purchaseUpdateEvent;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData greetingLiveData;
    public final MutableLiveData hasSubscriptionLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData messageLiveData = new MutableLiveData();
    public final MutableLiveData navigationLiveData = new MutableLiveData();
    public final MutableLiveData loggedInLiveData;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData searchQueryLiveData;
    /**
     * Read-only and derived entirely from searchQueryLiveData, so a search is started by setting a
     * query.
     */
    public final LiveData searchResults;
    public final MutableLiveData userLiveData;
    public final RemoteDataSource repository;
    public boolean isRefreshing = false;
    /** Set while a detail screen shows playing content; leaving the app then enters picture-in-picture. */
    public boolean isPlaying = false;
    public boolean hasPendingSync = false;
    public String countryCode = "";

    /**
     * This is the store behind the login, user, token, country code and subscription reads and
     * writes below.
     */
    public final UserFactory userFactory;

    public MainViewModel(RemoteDataSource repository, UserFactory userFactory,
                         BillingClientLifecycle billingClientLifecycle, FileReader fileReader) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        Intrinsics.checkNotNullParameter(fileReader, "fileReader");
        
        this.repository = repository;
        this.userFactory = userFactory;
        clearedLiveData = new MutableLiveData();
        // This is seeded with the user stored at construction time and may be null when none is
        // stored, as getMyFavList allows for.
        userLiveData = new MutableLiveData(userFactory.getUser());
        loggedInLiveData = new MutableLiveData();
        greetingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        codeLiveData = new MutableLiveData();
        configLiveData = new MutableLiveData();
        contentLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        dialogLiveData = new MutableLiveData();
        progressLiveData = new MutableLiveData();
        // Purchases reported by the billing lifecycle reach this view model's observers through
        // this shared event.
        purchaseUpdateEvent = billingClientLifecycle.getPurchaseUpdateEvent();
        searchQueryLiveData = new MutableLiveData();
        // Each new query value goes to the ActionCallback built with this view model, and only the
        // LiveData returned for the latest query feeds searchResults. Nothing runs until
        // searchResults has an active observer.
        searchResults = Transformations.switchMap(searchQueryLiveData, (kotlin.jvm.functions.Function1) new ActionCallback(this, 6));
        hasSubscriptionLiveData = new MutableLiveData();
    }

    /**
     * Posts loading true at once, then launches loadHomeData in the view model scope with 0 and
     * 10000 as its arguments. Being static, it takes the view model explicitly.
     */
    public static void refreshAfterDelay(MainViewModel mainViewModel) {
        // postValue lets this be called off the main thread, and observers receive the value later
        // on the main thread.
        mainViewModel.loadingLiveData.postValue(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadHomeDataCoroutineKt.loadHomeData(mainViewModel, 0, 10000, continuation));
    }

    public final void clearLocalStorage() {
        // The country code is read synchronously before launching, so the coroutine saves the
        // value current at call time.
        String cc = userFactory.getCountryCode();
        Log.e("SharePref", "clearLocalStorage: " + cc);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCountryCodeCoroutine(this, cc, null));
    }

    /** The user's watch list: getFront/seeAll with the favlist flag for the stored user's id. */
    public final LiveData<Resource<List<Video>>> getMyFavList() {
        User user = userFactory.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("flag", "favlist");
        // With no stored user, userId is sent as an empty string rather than left out.
        params.put("userId", user == null ? "" : user.getId());
        // The repository's LiveData is returned unchanged.
        return repository.getSeeAll(params);
    }

    public final boolean isLoggedIn() {
        return userFactory.hasLoggedIn();
    }

    /**
     * This reads UserFactory directly, so it can already show a new value before the posted
     * hasSubscriptionLiveData update arrives.
     */
    public final boolean hasSubscription() {
        return userFactory.hasSubscription();
    }

    public final void setSubscription(boolean has) {
        // The flag is stored before the post, so hasSubscription() returns the new value straight
        // after this call.
        userFactory.setHasSubscription(has);
        hasSubscriptionLiveData.postValue(has);
    }

    /**
     * A login's session: login state, user and both tokens are stored, then the user is posted.
     */
    public final void setUserAndTokens(User user, String token, String refreshToken) {
        // The user is posted only after all four saves, so observers of userLiveData run after the
        // stored state has been written.
        userFactory.saveLoginState(true);
        userFactory.saveUser(user);
        userFactory.saveToken(token);
        userFactory.saveRefreshToken(refreshToken);
        userLiveData.postValue(user);
    }

}
