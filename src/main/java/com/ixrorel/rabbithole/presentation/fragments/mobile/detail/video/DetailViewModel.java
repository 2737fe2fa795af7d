package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.detail.video.FetchViewUpdate;
import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.Episode;
import com.ixrorel.rabbithole.domain.model.Favourite;
import com.ixrorel.rabbithole.domain.model.Resolution;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.domain.model.VideoDetailData;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class DetailViewModel extends BaseViewModel {
    public final MutableLiveData detail;
    /** The episodes of the season shown; selectedIndex is the one playing. */
    public final ArrayList<Episode> items;
    /** The stream's tid (from its URL), which the cookie request of paid playback names it by. */
    public String query;
    public final RemoteDataSource repository;
    /**
     * Starts at -1, outside any valid index into items, until an item is chosen.
     */
    public int selectedIndex;
    public final MutableLiveData status;
    public final UserFactory userFactory;
    /** The video resolutions of the playing stream, as the player listener reports them. */
    public final MutableLiveData<List<Resolution>> resolutions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSkipButton = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isTrailerPlaying = new MutableLiveData<>();

    public DetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        this.repository = repository;
        this.userFactory = userFactory;
        this.detail = new MutableLiveData();
        this.selectedIndex = -1;
        this.items = new ArrayList<>();
        // query starts empty rather than null, like the list starts empty.
        this.query = "";
        this.status = new MutableLiveData();
    }

    /**
     * The detail of a video, or of a series (type "series"), with its seasons, first season's
     * episodes and related videos, for the user's country.
     */
    public final LiveData<Resource<VideoDetailData>> loadDetail(int id, String type) {
        String country = userFactory.getCountryCode();
        if ("series".equalsIgnoreCase(type)) {
            return repository.getSeriesDetail(id, country, 0, 10000);
        }
        return repository.getVideoDetail(id, country);
    }

    /**
     * A see-all list (e.g. flag "favlist" for the user's favourites), as favourites: the video id of
     * each entry.
     */
    public final LiveData<Resource<List<Favourite>>> getSeeAll(Map<String, String> params) {
        return Transformations.map(repository.getSeeAll(params), resource -> {
            if (!(resource instanceof Resource.Success)) {
                return (Resource) resource;
            }
            List<Favourite> favourites = new ArrayList<>();
            for (Video video : ((Resource.Success<List<Video>>) resource).getData()) {
                favourites.add(new Favourite(video.getVideoId()));
            }
            return new Resource.Success<>(favourites);
        });
    }

    /** Counts a view of the video on the server (getFront/viewUpdate) as its playback is set up. */
    public final void loadVideo(int videoId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FetchViewUpdate(this, videoId).invoke(continuation));
    }
}
