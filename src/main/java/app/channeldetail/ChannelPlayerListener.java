package app.channeldetail;

import android.app.Activity;
import android.util.Log;

import com.ixrorel.rabbithole.data.mapper.ResolutionMapperKt;
import com.ixrorel.rabbithole.domain.model.Resolution;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailViewModel;
import com.ixrorel.rabbithole.util.ResolverImpl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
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
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import u7.j_2;

import app.category.SelectionAdapter;

/**
 * Every callback first forwards to its matching i1_2 method. Only playback state, errors and track
 * changes add screen behaviour on top of that.
 */
public final class ChannelPlayerListener implements Player.Listener {
    public final ChannelDetailFragment fragment;

    public ChannelPlayerListener(ChannelDetailFragment channelDetailFragment) {
        this.fragment = channelDetailFragment;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        i1_2.a(this, audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioSessionIdChanged(int i) {
        i1_2.b(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        i1_2.c(this, commands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List list) {
        i1_2.d(this, list);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        i1_2.e(this, deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceVolumeChanged(int i, boolean z) {
        i1_2.f(this, i, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        i1_2.g(this, player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsLoadingChanged(boolean z) {
        i1_2.h(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        i1_2.i(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onLoadingChanged(boolean z) {
        i1_2.j(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        i1_2.k(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        i1_2.l(this, mediaItem, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        i1_2.m(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMetadata(Metadata metadata) {
        i1_2.n(this, metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        i1_2.o(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        i1_2.p(this, playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        i1_2.q(this, i);
        // The states follow ExoPlayer: 1 idle, 2 buffering, 3 ready, 4 ended. Any other value is
        // ignored.
        ChannelDetailFragment channelDetailFragment = this.fragment;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return;
                    }
                    // When playback ends, the resolver's timer is stopped. If no resolver was
                    // created, there is nothing to stop.
                    ResolverImpl resolverImpl = channelDetailFragment.resolver;
                    if (resolverImpl != null) {
                        resolverImpl.stopTimer();
                        return;
                    }
                    return;
                }
                // Ready hides the progress bar. Once the fragment is detached, getActivity()
                // returns null and the update is dropped instead of crashing.
                Activity activity = channelDetailFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 2));
                    return;
                }
                return;
            }
            // Buffering shows the progress bar.
            Activity activity2 = channelDetailFragment.getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 0));
            return;
        }
        // Idle is logged as an error and also shows the progress bar. runOnUiThread runs the task
        // at once when already on the main thread and posts it otherwise.
        Log.e("ChannelDetailFragment", "onPlaybackStateChanged: idle");
        Activity activity3 = channelDetailFragment.getActivity();
        if (activity3 == null) {
            return;
        }
        activity3.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 1));
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        i1_2.r(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        jb.a_2.w(playbackException, "error");
        i1_2.s(this, playbackException);
        // Errors are only logged, with the numeric code and its name. No UI state changes here, so
        // the progress bar stays as the last state left it.
        Log.e("ChannelDetailFragment", "onPlayerError: " + playbackException.errorCode + ", " + playbackException.getErrorCodeName());
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        i1_2.t(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean z, int i) {
        i1_2.u(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        i1_2.v(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(int i) {
        i1_2.w(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
        i1_2.y(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int i) {
        i1_2.z(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekBackIncrementChanged(long j) {
        i1_2.A(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekForwardIncrementChanged(long j) {
        i1_2.B(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekProcessed() {
        i1_2.C(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean z) {
        i1_2.D(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        i1_2.E(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSurfaceSizeChanged(int i, int i2) {
        i1_2.F(this, i, i2);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int i) {
        i1_2.G(this, timeline, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        i1_2.H(this, trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        i1_2.I(this, trackGroupArray, trackSelectionArray);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksInfoChanged(TracksInfo tracksInfo) {
        jb.a_2.w(tracksInfo, "tracksInfo");
        i1_2.J(this, tracksInfo);
        int i = ChannelDetailFragment.initialFlag;
        final ChannelDetailFragment channelDetailFragment = this.fragment;
        channelDetailFragment.getClass();
        Collection trackGroupInfos = tracksInfo.getTrackGroupInfos();
        // With no track groups, nothing is posted and the previously published resolution list
        // stays in place.
        if (trackGroupInfos == null || trackGroupInfos.isEmpty()) {
            return;
        }
        final ArrayList<Resolution> arrayList = new ArrayList<>();
        // i2 counts groups but is read only by the guard below, which can fire only after more
        // than Integer.MAX_VALUE groups. If j_2.D() returns, throw null ends the method with a
        // NullPointerException.
        int i2 = 0;
        for (Object obj : tracksInfo.getTrackGroupInfos()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                j_2.D();
                throw null;
            }
            TracksInfo.TrackGroupInfo trackGroupInfo = (TracksInfo.TrackGroupInfo) obj;
            TrackGroup trackGroup = trackGroupInfo.getTrackGroup();
            jb.a_2.v(trackGroup, "trackGroupInfo.trackGroup");
            int trackType = trackGroupInfo.getTrackType();
            // track type 2 is video
            if (trackType == 2) {
                int i4 = trackGroup.length;
                for (int i5 = 0; i5 < i4; i5++) {
                    Format format = trackGroup.getFormat(i5);
                    jb.a_2.v(format, "group.getFormat(i)");
                    // A format that fails isValidResolution is skipped but still advances i5, so
                    // the numbers can have gaps. For example, if the second of three formats is
                    // invalid, the list gets numbers 1 and 3.
                    if (ResolutionMapperKt.isValidResolution(format)) {
                        Resolution resolution = ResolutionMapperKt.toResolution(format, i5 + 1);
                        // Duplicates are found through Resolution's equals, so two formats that
                        // map to equal resolutions add a single entry, and the first one found is
                        // kept.
                        if (!arrayList.contains(resolution)) {
                            arrayList.add(resolution);
                        }
                        // The selected track sets the adapter's current item even when its
                        // resolution was a duplicate, and a later selected track overwrites an
                        // earlier one. resolutionAdapter has to be set before tracks arrive,
                        // because a null adapter fails on this branch.
                        if (trackGroupInfo.isTrackSelected(i5)) {
                            SelectionAdapter selectionAdapter = channelDetailFragment.resolutionAdapter;
                            jb.a_2.s(selectionAdapter);
                            selectionAdapter.selectedItem = resolution;
                        }
                    }
                }
            }
            i2 = i3;
        }
        ChannelDetailViewModel channelDetailViewModel = channelDetailFragment.getChannelDetailViewModel();
        // Names are updated over the whole list before it is posted, so every video group is taken
        // into account at once.
        List<Resolution> updateNames = Resolution.Companion.updateNames(arrayList);
        channelDetailViewModel.getClass();
        jb.a_2.w(updateNames, "resolutions");
        channelDetailViewModel.channelState.postValue(updateNames);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        i1_2.K(this, videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVolumeChanged(float f) {
        i1_2.L(this, f);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        i1_2.x(this, positionInfo, positionInfo2, i);
    }
}
