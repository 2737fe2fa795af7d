package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel;

import androidx.lifecycle.MutableLiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class ChannelDetailViewModel extends BaseViewModel {
    /**
     * The channel strings start empty rather than null, so readers need no null checks before they
     * are set.
     */
    public String channelId;
    public String channelImage;
    public String channelName;
    public final MutableLiveData channelState;
    public final RemoteDataSource repository;
    public String tokenKey;
    public final UserFactory userFactory;

    public ChannelDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.userFactory = userFactory;
        this.channelName = "";
        this.channelImage = "";
        // Unlike the other strings, tokenKey starts non-empty.
        this.tokenKey = "token";
        this.channelId = "";
        this.channelState = new MutableLiveData();
    }
}
