package com.ixrorel.rabbithole.presentation.fragments.mobile.categories;

import app.network.RemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

/**
 * Holds only the repository, and a null one is rejected in the constructor.
 */
public final class CategoryViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public CategoryViewModel(RemoteDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
