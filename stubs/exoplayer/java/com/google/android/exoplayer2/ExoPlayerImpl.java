// Stand-in for ExoPlayer 2 (the player behind com.google.android.exoplayer2.ExoPlayer, exoplayer-core), which no
// served version fits the app's calls. A player is a renderer, so this one draws and decodes nothing. It does
// the rest for real: it loads the media source off the main thread (the HLS playlist through its data
// sources), selects a video track by the track-selection parameters, and runs a playback clock; listeners hear
// of buffering/ready/ended/idle, play/pause, position jumps, tracks, volume and errors on the player's thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ExoPlayerImpl implements ExoPlayer {
    private final Handler handler;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final TrackSelector trackSelector;
    private final Runnable endCheck = this::checkEnded;
    private final long seekForwardIncrementMs;
    private final long seekBackIncrementMs;

    private MediaSource mediaSource;
    private MediaSource.Loaded loaded;
    private TracksInfo tracksInfo = TracksInfo.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    /** The position when the clock last started or stopped. */
    private long positionMs;
    /** SystemClock.elapsedRealtime() when the clock started; -1 while it is stopped. */
    private long clockStartMs = -1;
    /** Raised on every new load, stop and release, so that a stale load's result is dropped. */
    private int loadGeneration;
    private boolean released;

    ExoPlayerImpl(Builder builder) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        trackSelector = builder.trackSelector;
        seekForwardIncrementMs = builder.seekForwardIncrementMs;
        seekBackIncrementMs = builder.seekBackIncrementMs;
        trackSelector.init(this::selectTracks);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        setMediaSource(mediaSource, true);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {
        if (released) return;
        stopClock();
        loadGeneration++;
        this.mediaSource = mediaSource;
        loaded = null;
        tracksInfo = TracksInfo.EMPTY;
        if (resetPosition) positionMs = 0;
        for (Listener l : listeners) {
            // Listeners get an empty timeline here, while the library reports a placeholder
            // timeline that holds the new item.
            l.onTimelineChanged(Timeline.EMPTY, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
            l.onMediaItemTransition(mediaSource.getMediaItem(), MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
        if (playbackState != STATE_IDLE) {
            update(STATE_BUFFERING, playWhenReady);
            startLoading();
        }
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        setMediaSource(mediaSource);
        prepare();
    }

    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) return;
        if (mediaSource == null) {
            update(STATE_ENDED, playWhenReady);
            return;
        }
        update(STATE_BUFFERING, playWhenReady);
        startLoading();
    }

    private void startLoading() {
        final int generation = ++loadGeneration;
        final MediaSource source = mediaSource;
        for (Listener l : listeners) {
            l.onIsLoadingChanged(true);
            l.onLoadingChanged(true);
        }
        Thread loader = new Thread(() -> {
            try {
                MediaSource.Loaded result = source.load();
                handler.post(() -> onLoaded(generation, result));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> onLoadError(generation, e));
            }
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void onLoaded(int generation, MediaSource.Loaded result) {
        if (released || generation != loadGeneration) return;
        loaded = result;
        for (Listener l : listeners) {
            l.onIsLoadingChanged(false);
            l.onLoadingChanged(false);
        }
        if (result.durationMs != C.TIME_UNSET && positionMs > result.durationMs) positionMs = result.durationMs;
        selectTracks();
        update(STATE_READY, playWhenReady);
    }

    private void onLoadError(int generation, Exception e) {
        if (released || generation != loadGeneration) return;
        int code;
        if (e instanceof HttpDataSource.InvalidResponseCodeException) {
            code = PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS;
        } else if (e instanceof HlsMediaSource.ParserException) {
            code = PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED;
        } else if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
            code = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
        } else if (e instanceof IOException) {
            code = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
        } else {
            code = PlaybackException.ERROR_CODE_UNSPECIFIED;
        }
        // Listeners receive a plain PlaybackException here. The library hands them an
        // ExoPlaybackException of the source type, and ExoPlaybackException.of converts this one
        // into that form.
        PlaybackException error = new PlaybackException("Source error", e, code);
        for (Listener l : listeners) {
            l.onIsLoadingChanged(false);
            l.onLoadingChanged(false);
        }
        update(STATE_IDLE, playWhenReady);
        for (Listener l : listeners) {
            l.onPlayerErrorChanged(error);
            l.onPlayerError(error);
        }
    }

    /**
     * Picks, in each video group, the variant with the highest bitrate inside the size and bitrate limits
     * (the lowest one when none fits), unless an override names the tracks or the type is switched off.
     */
    private void selectTracks() {
        if (loaded == null || released) return;
        TrackSelectionParameters p = trackSelector.getParameters();
        List<TracksInfo.TrackGroupInfo> infos = new ArrayList<>();
        List<TrackGroup> groups = loaded.trackGroups;
        for (TrackGroup group : groups) {
            boolean[] selected = new boolean[group.length];
            TrackSelectionOverrides.TrackSelectionOverride override = null;
            for (TrackSelectionOverrides.TrackSelectionOverride o : p.trackSelectionOverrides.asList()) {
                if (o.trackGroup == group) override = o;
            }
            if (override != null) {
                for (int i : override.trackIndices) if (i >= 0 && i < group.length) selected[i] = true;
            } else if (!p.disabledTrackTypes.contains(group.type) && group.length > 0) {
                int best = -1, lowest = 0;
                for (int i = 0; i < group.length; i++) {
                    Format f = group.getFormat(i);
                    if (bitrate(f) < bitrate(group.getFormat(lowest))) lowest = i;
                    // Audio and text groups face no limits, so each gets its highest-bitrate
                    // track. The library's selector picks a text track only by preferred language
                    // or by a default or forced flag.
                    boolean fits = group.type != C.TRACK_TYPE_VIDEO
                            || ((f.width == Format.NO_VALUE || f.width <= p.maxVideoWidth)
                            && (f.height == Format.NO_VALUE || f.height <= p.maxVideoHeight)
                            && (f.peakBitrate == Format.NO_VALUE || f.peakBitrate <= p.maxVideoBitrate));
                    if (fits && (best < 0 || bitrate(f) > bitrate(group.getFormat(best)))) best = i;
                }
                selected[best >= 0 ? best : lowest] = true;
            }
            infos.add(new TracksInfo.TrackGroupInfo(group, group.type, selected));
        }
        tracksInfo = new TracksInfo(infos);
        TrackGroupArray array = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        trackSelector.onSelectionActivated(array);
        for (Listener l : listeners) {
            // The selection array passed is always empty, whereas the library passes the tracks it
            // selected.
            l.onTracksChanged(array, TrackSelectionArray.EMPTY);
            l.onTracksInfoChanged(tracksInfo);
        }
    }

    private static int bitrate(Format f) {
        return Math.max(f.peakBitrate, 0);
    }

    /** Moves to a state and playWhenReady, runs or stops the clock, and tells the listeners what changed. */
    private void update(int newState, boolean newPlayWhenReady) {
        boolean wasPlaying = isPlaying();
        boolean stateChanged = newState != playbackState;
        boolean playWhenReadyChanged = newPlayWhenReady != playWhenReady;
        if (wasPlaying) stopClock();
        playbackState = newState;
        playWhenReady = newPlayWhenReady;
        if (isPlaying()) startClock();
        for (Listener l : listeners) {
            if (stateChanged || playWhenReadyChanged) l.onPlayerStateChanged(playWhenReady, playbackState);
            if (stateChanged) l.onPlaybackStateChanged(playbackState);
            if (playWhenReadyChanged) l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            if (wasPlaying != isPlaying()) l.onIsPlayingChanged(isPlaying());
        }
    }

    private void startClock() {
        clockStartMs = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        clockStartMs = -1;
        handler.removeCallbacks(endCheck);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        long duration = getDuration();
        if (clockStartMs >= 0 && duration != C.TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        long duration = getDuration();
        if (!isPlaying() || duration == C.TIME_UNSET) return;
        if (getCurrentPosition() >= duration) {
            update(STATE_ENDED, playWhenReady);
        } else {
            scheduleEnd();
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || playWhenReady == this.playWhenReady) return;
        update(playbackState, playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void stop() {
        if (released) return;
        loadGeneration++;
        update(STATE_IDLE, playWhenReady);
    }

    @Override
    public void clearMediaItems() {
        if (released) return;
        loadGeneration++;
        stopClock();
        mediaSource = null;
        loaded = null;
        tracksInfo = TracksInfo.EMPTY;
        positionMs = 0;
        if (playbackState != STATE_IDLE) update(STATE_ENDED, playWhenReady);
    }

    @Override
    public void release() {
        if (released) return;
        loadGeneration++;
        stopClock();
        handler.removeCallbacksAndMessages(null);
        released = true;
        listeners.clear();
        trackSelector.init(null);
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) return;
        MediaItem item = mediaSource == null ? null : mediaSource.getMediaItem();
        long old = getCurrentPosition();
        long duration = getDuration();
        long target = Math.max(0, positionMs);
        if (duration != C.TIME_UNSET) target = Math.min(target, duration);
        this.positionMs = target;
        // Seeking keeps the current state with no pass through buffering, whereas the library
        // rebuffers at the new position before it is ready again.
        if (clockStartMs >= 0) startClock();
        PositionInfo from = new PositionInfo(item, old), to = new PositionInfo(item, target);
        for (Listener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            l.onPositionDiscontinuity(from, to, DISCONTINUITY_REASON_SEEK);
            l.onSeekProcessed();
        }
        if (playbackState == STATE_ENDED && loaded != null && (duration == C.TIME_UNSET || target < duration)) {
            update(STATE_READY, playWhenReady);
        }
    }

    @Override
    public void seekBack() {
        seekTo(getCurrentPosition() - seekBackIncrementMs);
    }

    @Override
    public void seekForward() {
        seekTo(getCurrentPosition() + seekForwardIncrementMs);
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (clockStartMs >= 0) position += SystemClock.elapsedRealtime() - clockStartMs;
        long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public long getBufferedPosition() {
        if (loaded == null) return getCurrentPosition();
        // Once the source is loaded, the whole duration counts as buffered; the library reports
        // only as far as media has been fetched.
        return loaded.durationMs == C.TIME_UNSET ? getCurrentPosition() : loaded.durationMs;
    }

    @Override
    public long getDuration() {
        return loaded == null ? C.TIME_UNSET : loaded.durationMs;
    }

    @Override
    public void setVolume(float volume) {
        float v = Math.max(0f, Math.min(1f, volume));
        if (v == this.volume) return;
        this.volume = v;
        for (Listener l : listeners) l.onVolumeChanged(v);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        // handleAudioFocus is ignored here, so no audio focus is ever requested, unlike the
        // library when that flag is true.
        if (audioAttributes == this.audioAttributes) return;
        this.audioAttributes = audioAttributes;
        for (Listener l : listeners) l.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        // This is always empty, whereas the library fills the metadata from the media item and the
        // stream.
        return MediaMetadata.EMPTY;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelector.getParameters();
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        if (released) return;
        if (trackSelector instanceof DefaultTrackSelector) ((DefaultTrackSelector) trackSelector).setParameters(parameters);
        // Listeners are told even when the parameters equal the current ones or the selector does
        // not take them; the library returns early in both cases.
        for (Listener l : listeners) l.onTrackSelectionParametersChanged(parameters);
    }
}
