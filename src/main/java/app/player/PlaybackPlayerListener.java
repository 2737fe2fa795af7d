package app.player;

import com.ixrorel.rabbithole.presentation.fragments.tv.player.PlaybackVideoFragment;
import com.ixrorel.rabbithole.util.ResolverImpl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import runtime.Checks;

/**
 * Every callback first goes to the matching i1_2 method. Only playback end and player errors add
 * behaviour of their own.
 */
public final class PlaybackPlayerListener implements Player.Listener {
    public final PlaybackVideoFragment fragment;

    /**
     * Holds the fragment so that its resolver and startPlayback can be reached. The listener keeps
     * the fragment reachable for as long as it stays registered.
     */
    public PlaybackPlayerListener(PlaybackVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        i1_2.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        i1_2.b(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        i1_2.c(this, commands);
    }

    @Override
    public final void onCues(List cues) {
        i1_2.d(this, cues);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        i1_2.e(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        i1_2.f(this, volume, muted);
    }

    /**
     * Only forwards. Per-event handling here lives in the individual callbacks below, not in
     * onEvents.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        i1_2.g(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        i1_2.h(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        i1_2.i(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        i1_2.j(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        i1_2.k(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        i1_2.l(this, mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        i1_2.m(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        i1_2.n(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        i1_2.o(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        i1_2.p(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        i1_2.q(this, state);
        // Only the ended state stops the timer. Idle, buffering and ready states only forward.
        if (state == Player.STATE_ENDED) {
            // The field is read at callback time, so a resolver created after this listener was
            // registered is still found. While it is null, nothing is stopped.
            ResolverImpl resolverImpl = PlaybackPlayerListener.this.fragment.resolver;
            if (resolverImpl != null) {
                resolverImpl.stopTimer();
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        i1_2.r(this, reason);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Checks.checkNotNullParameter(error, "error");
        i1_2.s(this, error);
        // Only code 2004 restarts playback; every other error is just forwarded. Each 2004 error
        // calls startPlayback again, and this listener keeps no count of restarts.
        if (error.errorCode == 2004) {
            int defaultIndex = PlaybackVideoFragment.DEFAULT_INDEX;
            PlaybackPlayerListener.this.fragment.startPlayback();
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        i1_2.t(this, error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        i1_2.u(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        i1_2.v(this, mediaMetadata);
    }

    /**
     * This one-argument overload and the three-argument one below are separate callbacks. Each
     * forwards to its own i1_2 method, and neither calls the other.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
        i1_2.w(this, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        i1_2.y(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        i1_2.z(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        i1_2.A(this, seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        i1_2.B(this, seekForwardIncrementMs);
    }

    @Override
    public final void onSeekProcessed() {
        i1_2.C(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        i1_2.D(this, shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        i1_2.E(this, skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        i1_2.F(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        i1_2.G(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        i1_2.H(this, parameters);
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        i1_2.I(this, trackGroups, trackSelections);
    }

    @Override
    public final void onTracksInfoChanged(TracksInfo tracksInfo) {
        i1_2.J(this, tracksInfo);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        i1_2.K(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        i1_2.L(this, volume);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        i1_2.x(this, oldPosition, newPosition, reason);
    }
}
