/*
 * Backs the TV video detail screen with LiveData built on coroutines. fetchVideos starts
 * loadVideoDetails in the view model scope and passes this view model along. getSeasonEpisodes
 * returns a LiveData that runs loadSeasonEpisodes while observed, and typeResults follows whatever
 * typeState maps to.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.network.RemoteDataSource;
import app.tv.detail.BuildSeasonSectionsContinuationKt;
import app.tv.detail.DetailDataHandler;
import app.tv.detail.LoadVideoDetailsContinuationKt;

import com.ixrorel.rabbithole.domain.model.SeasonSection;
import com.ixrorel.rabbithole.util.UserFactory;

import java.util.List;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BrowseVideoDetailViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final MutableLiveData videoList;
    public final MutableLiveData typeState;
    public final LiveData<List<SeasonSection>> typeResults;

    public BrowseVideoDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        this.videoList = new MutableLiveData();
        this.typeState = new MutableLiveData();
        // Each value set on typeState is given to a DetailDataHandler built with this view model
        // and 1, and typeResults then follows the LiveData it returns; the mapping runs only while
        // typeResults has an active observer.
        this.typeResults = Transformations.switchMap(typeState, new DetailDataHandler(this, 1));
        Transformations.switchMap(videoList, new DetailDataHandler(this, 0));
    }

    /**
     * Returns nothing to the caller. The type and categoryId are passed unchanged to
     * loadVideoDetails, along with this view model.
     */
    public final void fetchVideos(int categoryId, String type) {
        // Work launched in viewModelScope is cancelled when the view model is cleared, so a load
        // still running then is dropped.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadVideoDetailsContinuationKt.loadVideoDetails(type, this, categoryId, continuation));
    }

    /** Loading, then the episodes of one season. */
    public final LiveData getSeasonEpisodes(int seasonId) {
        // The block starts when the LiveData gains an active observer; if it stays without one for
        // 5000 ms it is cancelled, and a cancelled block starts again on the next active observer.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (scope, continuation) -> BuildSeasonSectionsContinuationKt.loadSeasonEpisodes((LiveDataScope) scope, seasonId, this, continuation));
    }
}
