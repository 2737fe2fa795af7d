// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Player, exoplayer-common 2.16/2.17), which no served
// version fits the app's calls: the player interface and its listener, whose callbacks all default to nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int DISCONTINUITY_REASON_SEEK = 1;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;
    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void clearMediaItems();

    void seekTo(long positionMs);

    /** Seeks back by the player's seek-back increment. */
    void seekBack();

    /** Seeks forward by the player's seek-forward increment. */
    void seekForward();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    /** One of the STATE_* values. */
    int getPlaybackState();

    /** Ready with playWhenReady set. */
    boolean isPlaying();

    long getCurrentPosition();

    long getBufferedPosition();

    /** The item's duration, C.TIME_UNSET while it is not known (and for a live stream). */
    long getDuration();

    void setVolume(float volume);

    float getVolume();

    MediaMetadata getMediaMetadata();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /** What a player reports; every callback does nothing unless overridden. */
    interface Listener {
        default void onEvents(Player player, Events events) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onTracksInfoChanged(TracksInfo tracksInfo) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
        default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
        default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}
        default void onSeekProcessed() {}
        default void onAudioSessionIdChanged(int audioSessionId) {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void onVolumeChanged(float volume) {}
        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onRenderedFirstFrame() {}
        default void onCues(List cues) {}
        default void onMetadata(Metadata metadata) {}
    }

    /**
     * The listener of the 2.6 API (the oldest player screen's): its timeline callback carries a manifest and
     * its error callback an ExoPlaybackException.
     */
    interface EventListener extends Listener {
        default void onTimelineChanged(Timeline timeline, Object manifest) {}

        @Override
        default void onTimelineChanged(Timeline timeline, int reason) {
            onTimelineChanged(timeline, (Object) null);
        }

        default void onPlayerError(ExoPlaybackException error) {}

        @Override
        default void onPlayerError(PlaybackException error) {
            onPlayerError(ExoPlaybackException.of(error));
        }
    }

    /** The commands a player accepts; this player accepts them all. */
    final class Commands {
        public static final Commands EMPTY = new Commands();

        private Commands() {
        }
    }

    /** The set of events reported together to onEvents. */
    final class Events {
        private final int[] events;

        public Events(int... events) {
            this.events = events.clone();
        }

        public boolean contains(int event) {
            for (int e : events) {
                if (e == event) return true;
            }
            return false;
        }
    }

    /** A playback position, before or after a discontinuity. */
    final class PositionInfo {
        public final MediaItem mediaItem;
        public final long positionMs;

        public PositionInfo(MediaItem mediaItem, long positionMs) {
            this.mediaItem = mediaItem;
            this.positionMs = positionMs;
        }
    }
}
