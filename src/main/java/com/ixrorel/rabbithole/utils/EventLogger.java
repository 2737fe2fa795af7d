/*
 * Forwards ExoPlayer and media-source callbacks to the debug log and routes failed loads to an
 * IEventsError callback. Player state, track changes and player errors are only logged. Both
 * onLoadError variants funnel into the single-argument one, which logs and then notifies
 * eventsError. The track selector is kept only to report how many renderers its current mapping
 * has.
 */
package com.ixrorel.rabbithole.utils;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.ixrorel.rabbithole.controller.IEventsError;

import java.io.IOException;

/**
 * Logs the player's events (state, tracks, errors) and hands the media sources' failed loads to
 * the screen (IEventsError).
 */
public class EventLogger implements Player.EventListener, AudioRendererEventListener,
        VideoRendererEventListener, AdaptiveMediaSourceEventListener, ExtractorMediaSource.EventListener {
    private static final String TAG = "EventLogger";

    /**
     * Read on each track change; its mapped info can be null, and onTracksChanged then leaves the
     * renderer count out.
     */
    private final MappingTrackSelector trackSelector;
    private final IEventsError eventsError;

    public EventLogger(MappingTrackSelector trackSelector, IEventsError eventsError) {
        this.trackSelector = trackSelector;
        this.eventsError = eventsError;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playbackState is logged as the raw number of ExoPlayer's Player.STATE_* constant, not as
        // its name.
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        // Example: 3 groups with mapped info for 2 renderers logs "tracks [3 groups, 2
        // renderers]"; with no mapped info it logs only "tracks [3 groups]".
        Log.d(TAG, "tracks [" + trackGroups.length + " groups" + (info == null ? "" : ", " + info.length + " renderers") + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs,
                            long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error,
                            boolean wasCanceled) {
        // The adaptive source's detailed callback drops every argument but the exception, so
        // adaptive and extractor sources report failures the same way.
        onLoadError(error);
    }

    @Override
    public void onLoadError(IOException error) {
        Log.e(TAG, "loadError", error);
        // eventsError is called without a null check, so the constructor needs a real listener or
        // a load error ends in a NullPointerException.
        eventsError.onLoadError(error);
    }
}
