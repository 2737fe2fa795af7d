/*
 * Thin view model for the phone category screen, which forwards a category id to the data source
 * and hands back its LiveData.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.categories;

import androidx.lifecycle.LiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.CategoryData;
import com.ixrorel.rabbithole.utilities.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class CategoryViewModel extends BaseViewModel {
    public final RemoteDataSource repository;

    public CategoryViewModel(RemoteDataSource repository) {
        // A null repository fails here at construction rather than at the first data request.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /** The category page of categoryId (getfront/categoryPageData) for a phone. */
    public final LiveData<Resource<CategoryData>> getCategoryData(String categoryId) {
        // The LiveData from the repository is returned as is, with no caching in this class.
        return repository.getCategoryData(categoryId, 2);
    }
}
