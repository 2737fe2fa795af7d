package com.ixrorel.rabbithole.presentation.fragments.tv.seeall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the data source and user factory, and the last list of videos it loaded.
 */
public final class BrowseSeeAllViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    /** The videos of the last loaded page, looked up by getContentById. */
    public List<Video> videos = Collections.emptyList();

    public BrowseSeeAllViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
    }

    /**
     * The videos of one see-all list: flag is the section type, contentId the category (0 for
     * none). Loading and failures give no list.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<List<Video>> getSeeAllVideos(String flag, int contentId) {
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        if (contentId > 0) {
            params.put("cat_id", String.valueOf(contentId));
        }
        params.put("country", userFactory.getCountryCode());
        params.put("start", "0");
        params.put("limit", "10000");
        return Transformations.map(repository.getSeeAll(params), (Function1<Resource<List<Video>>, List<Video>>) resource -> {
            if (resource instanceof Resource.Success) {
                videos = ((Resource.Success<List<Video>>) resource).getData();
                return videos;
            }
            return null;
        });
    }

    /** The loaded video with this id, or null. */
    public final Video getContentById(int id) {
        for (Video video : videos) {
            if (video.getVideoId() == id) {
                return video;
            }
        }
        return null;
    }
}
