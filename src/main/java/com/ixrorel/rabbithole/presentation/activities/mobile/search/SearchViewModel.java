package com.ixrorel.rabbithole.presentation.activities.mobile.search;

import intrinsics.Checks;

import app.network.RemoteDataSource;

import viewmodel.BaseViewModel;

/**
 * Holds only the repository, which is rejected at construction if null.
 */
public final class SearchViewModel extends BaseViewModel  {
    public final RemoteDataSource repository;

    public SearchViewModel(RemoteDataSource repository) {
        Checks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
