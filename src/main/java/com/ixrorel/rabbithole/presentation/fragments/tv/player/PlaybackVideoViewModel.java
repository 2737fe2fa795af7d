/*
 * Supports TV playback by reporting a view of a video to the server from the view model scope, and
 * holds a mutable videoUrl that starts empty.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.player;

import androidx.lifecycle.ViewModelKt;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackVideoViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public String videoUrl;

    public PlaybackVideoViewModel(RemoteDataSource repository) {
        this.repository = repository;
        this.videoUrl = "";
    }

    /** Counts a view of the video in the view model's scope; the answer is not used. */
    public final void launchLoad(int videoId) {
        // The id is sent as its decimal string, so 15 becomes "15", and the call stops if the view
        // model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.getViewUpdate(String.valueOf(videoId), (Continuation) continuation));
    }
}
