package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class DetailViewModel extends BaseViewModel {
    public final MutableLiveData detail;
    public final ArrayList items;
    public String query;
    public final RemoteDataSource repository;
    /**
     * Starts at -1, outside any valid index into items, until an item is chosen.
     */
    public int selectedIndex;
    public final MutableLiveData status;
    public final UserFactory userFactory;

    public DetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        this.repository = repository;
        this.userFactory = userFactory;
        this.detail = new MutableLiveData();
        this.selectedIndex = -1;
        this.items = new ArrayList();
        // query starts empty rather than null, like the list starts empty.
        this.query = "";
        this.status = new MutableLiveData();
    }
}
