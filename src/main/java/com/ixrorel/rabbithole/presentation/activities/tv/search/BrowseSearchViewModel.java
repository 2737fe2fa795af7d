package com.ixrorel.rabbithole.presentation.activities.tv.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import app.network.RemoteDataSource;

public final class BrowseSearchViewModel extends BaseViewModel {

    public final RemoteDataSource repository;

    public final MutableLiveData<String> query;

    public final LiveData results;

    public BrowseSearchViewModel(RemoteDataSource repository) {
        this.repository = repository;
        query = new MutableLiveData<>();
        // results is derived from query. The lambda passes each query string to
        // repository.tvSearch.
        results = og.b_2.L(query, query -> repository.tvSearch((String) query));
    }
}
