package com.ixrorel.rabbithole.presentation.activities.tv.main;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

import com.ixrorel.rabbithole.domain.model.CategoryData;
import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import app.network.RemoteDataSource;
import app.tv.browse.HomeDataFetcher;
import app.tv.browse.LogoutCoroutine;
import app.tv.browse.SubscriptionInfoLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the user and the state holders shared by the TV browse screens. Only user starts with a
 * value. The others hold nothing until set.
 */
public final class BrowseMainViewModel extends BaseViewModel {

    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public final MutableLiveData currentUser;
    /** True asks the activity to show the subscription notice. */
    public final MutableLiveData firstState;
    public final MutableLiveData menuList;
    public final MutableLiveData sliderList;
    public final MutableLiveData sectionList;
    /** The slider block followed by the sections, as the home rows show them. */
    public final MutableLiveData listFlow;
    public final MutableLiveData subscriptionState;
    /** Navigation requests of the browse screens; the activity applies them. */
    public final MutableLiveData navDestination;
    /** listFlow as a loaded Resource, for the home rows. */
    public final LiveData highlightsLiveData;


    public BrowseMainViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;

        // The user is read from userFactory once, at construction.
        currentUser = new MutableLiveData<>(userFactory.getUser());
        firstState = new MutableLiveData<>();
        menuList = new MutableLiveData<>();
        sliderList = new MutableLiveData<>();
        sectionList = new MutableLiveData<>();
        listFlow = new MutableLiveData<>();
        subscriptionState = new MutableLiveData<>();
        navDestination = new MutableLiveData<>();
        highlightsLiveData = Transformations.map(listFlow, (Function1<Object, Object>) list -> new Resource.Success<>(list));
    }

    /** Loading, then the TV home data of one page. */
    public final LiveData getHomeData(int page, int limit) {
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (scope, continuation) -> new HomeDataFetcher(this, page, limit).run(scope, continuation));
    }

    /** Loading, then the result of logging this TV out. */
    public final LiveData logout() {
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (scope, continuation) -> new LogoutCoroutine(this).run(scope, continuation));
    }

    /** Reads the plan in the view model's scope; the result lands in subscriptionState. */
    public final void loadSubscriptionInfo() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SubscriptionInfoLoader(this).load(continuation));
    }

    /** The highlight sections of all categories. */
    public final LiveData highlightsUnified() {
        return Transformations.map(repository.getHighlightsUnified(0, 10000, userFactory.getCountryCode(), null, "", "", 11),
                (Function1<Resource<CategoryData>, Object>) resource -> resource instanceof Resource.Success
                        ? new Resource.Success<>(((CategoryData) ((Resource.Success) resource).getData()).getSections())
                        : resource);
    }
}
