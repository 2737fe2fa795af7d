/*
 * Holds per-channel player state for LiveChannelFragment in its ViewModelStore: display text, the
 * description collapsed flag, the stream URL built by the fragment, and a watch count exposed as
 * LiveData. String fields start non-null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.channel;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.ChannelRepository;

public final class LivePlayerViewModel extends BaseViewModel {

    public final ChannelRepository repository;

    /**
     * Taken once when the model is built and placed in the stream URL path, so it stays the same
     * for the model's lifetime.
     */
    public final long createdAt = System.currentTimeMillis();

    public String title;

    public String streamUrl;

    public String description;

    public boolean descriptionCollapsed;

    public String thumbnailUrl;

    public String token;

    public String message;

    public final MutableLiveData<Long> watchCount;

    public LivePlayerViewModel(ChannelRepository repository) {
        super();
        this.repository = repository;
        this.title = "";
        this.streamUrl = "";
        this.description = "";
        this.descriptionCollapsed = true;
        this.thumbnailUrl = "";
        this.token = "token";
        this.message = "";
        this.watchCount = new MutableLiveData<>();
    }

}
