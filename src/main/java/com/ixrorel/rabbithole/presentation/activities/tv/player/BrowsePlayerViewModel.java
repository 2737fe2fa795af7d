/*
 * Holds the stream and display strings for the TV player, which start empty rather than null,
 * along with speed and position.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.player;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import app.network.RemoteDataSource;

public final class BrowsePlayerViewModel extends BaseViewModel {

    public final RemoteDataSource repository;

    public String streamUrl;
    public String imageUrl;
    public String title;
    public String subtitle;
    /**
     * Speed and position are not set here, so both start at zero.
     */
    public float speed;
    public int position;

    public BrowsePlayerViewModel(RemoteDataSource repository) {
        this.repository = repository;
        streamUrl = "";
        title = "";
        subtitle = "";
        imageUrl = "";
    }
}
