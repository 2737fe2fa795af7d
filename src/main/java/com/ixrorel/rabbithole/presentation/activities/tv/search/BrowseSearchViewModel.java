/*
 * Turns each search keyword into a TV search: writing the query LiveData makes the switchMap start
 * a repository search and expose its videos through results.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import app.network.RemoteDataSource;

public final class BrowseSearchViewModel extends BaseViewModel {

    public final RemoteDataSource repository;

    public final MutableLiveData<String> query;

    public final LiveData results;

    public BrowseSearchViewModel(RemoteDataSource repository) {
        this.repository = repository;
        query = new MutableLiveData<>();
        // Each new query swaps results over to a fresh tvSearch LiveData. Results stay empty until
        // results is observed and a query is set.
        results = Transformations.switchMap(query, (Function1<String, LiveData<java.util.List<com.ixrorel.rabbithole.domain.model.Video>>>) query -> repository.tvSearch(query));
    }

    /** Searches for the typed or spoken text; the results follow in results. */
    public final void searchKeyword(String keyword) {
        // setValue must be called on the main thread.
        query.setValue(keyword);
    }
}
