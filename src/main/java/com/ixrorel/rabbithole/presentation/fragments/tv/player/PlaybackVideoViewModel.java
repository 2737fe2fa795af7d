package com.ixrorel.rabbithole.presentation.fragments.tv.player;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class PlaybackVideoViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public String videoUrl;

    public PlaybackVideoViewModel(RemoteDataSource repository) {
        this.repository = repository;
        // Starts as an empty string rather than null, until a URL is assigned.
        this.videoUrl = "";
    }
}
