/*
 * Loads a channel's details for the TV screens into one MediatorLiveData that the UI observes.
 * load builds the request map, adds the repository's LiveData as a source, and copies only
 * successful data into channelDetail.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel;

import androidx.lifecycle.MediatorLiveData;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public final class BrowseChannelDetailViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    public final MediatorLiveData channelDetail;

    public BrowseChannelDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        this.channelDetail = new MediatorLiveData();
    }

    /**
     * Requests the channel with its related content for a TV; a loaded result becomes the value of
     * channelDetail, loading and failures leave it as it is.
     */
    @SuppressWarnings("unchecked")
    public final void load(int channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", String.valueOf(channelId));
        params.put("device_type", "11");
        params.put("country", userFactory.getCountryCode());
        // Each call adds another source and none are removed here, so sources from earlier calls
        // stay attached while the mediator is observed.
        channelDetail.addSource(repository.getChannelDetail(params), resource -> {
            if (resource instanceof Resource.Success) {
                // The raw cast means the type of the stored value is not checked here.
                channelDetail.setValue(((Resource.Success) resource).getData());
            }
        });
    }
}
