package com.ixrorel.rabbithole.presentation.fragments.mobile.seeall;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds the data source and user factory only; it keeps no state of its own.
 */
public final class SeeAllViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public SeeAllViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
    }

    /** The series of a category as cards (get/series/category/{id}). */
    public final LiveData<Resource<List<Video>>> getSeriesList(int categoryId) {
        return repository.getSeriesList(categoryId);
    }

    /**
     * One page of the see-all list (getFront/seeAll) of flag ("seeall", "trending", ...) and the
     * category catId, from offset on; no limit is sent, so the server sets the page size.
     */
    public final LiveData<Resource<List<Video>>> getSeeAllContents(String flag, int catId, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);
        params.put("cat_id", String.valueOf(catId));
        params.put("offset", String.valueOf(offset));
        return repository.getSeeAll(params);
    }
}
