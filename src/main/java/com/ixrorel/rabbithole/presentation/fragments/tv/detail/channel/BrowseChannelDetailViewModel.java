package com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class BrowseChannelDetailViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final MutableLiveData channelDetail;

    public BrowseChannelDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        // Created without a value, so observers are not called until one is set.
        this.channelDetail = new MutableLiveData();
    }
}
