/*
 * View model for the search screen that holds only the injected RemoteDataSource, rejecting a null
 * one at construction.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.search;

import kotlin.jvm.internal.Intrinsics;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel  {
    public final RemoteDataSource repository;

    public SearchViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
