/*
 * Observes an ExoPlayer instance and turns its events into updates on the held channel detail
 * fragment. Playback state changes post a ChannelUiRunnable that shows or hides the progress bar
 * on the UI thread, or stop the fragment's resolver timer once playback ends. Track changes
 * rebuild the list of distinct video resolutions, mark the selected one in the fragment's
 * resolution adapter and post the renamed list to the channel view model. Errors are only logged.
 */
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
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.category.SelectionAdapter;

/**
 * Every callback first runs the listener's default. Only playback state, errors and track
 * changes add screen behaviour on top of that.
 */
public final class ChannelPlayerListener implements Player.Listener {
    /**
     * The screen this listener updates; each screen-changing callback reaches the binding,
     * activity, resolver or adapter through this reference.
     */
    public final ChannelDetailFragment fragment;

    /**
     * One listener serves one fragment; nothing here detaches it, so its lifetime follows whoever
     * registered it with the player.
     */
    public ChannelPlayerListener(ChannelDetailFragment channelDetailFragment) {
        this.fragment = channelDetailFragment;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        Player.Listener.super.onPlaybackStateChanged(i);
        ChannelDetailFragment channelDetailFragment = this.fragment;
        // ExoPlayer states are 1 idle, 2 buffering, 3 ready and 4 ended; any other value returns
        // without action. Idle and buffering both show the progress bar (runnables 1 and 0), ready
        // hides it (runnable 2), and ended stops the resolver timer.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return;
                    }
                    // The resolver can be null, in which case the end of playback changes nothing
                    // here.
                    ResolverImpl resolverImpl = channelDetailFragment.resolver;
                    if (resolverImpl != null) {
                        resolverImpl.stopTimer();
                        return;
                    }
                    return;
                }
                Activity activity = channelDetailFragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late player event
                // is dropped rather than touching the views; runOnUiThread runs the runnable at
                // once when already on the UI thread and posts it otherwise.
                if (activity != null) {
                    activity.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 2));
                    return;
                }
                return;
            }
            Activity activity2 = channelDetailFragment.getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 0));
            return;
        }
        // Idle is the only state that is written to the log before its screen change.
        Log.e("ChannelDetailFragment", "onPlaybackStateChanged: idle");
        Activity activity3 = channelDetailFragment.getActivity();
        if (activity3 == null) {
            return;
        }
        activity3.runOnUiThread(new ChannelUiRunnable(channelDetailFragment, 1));
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        // ExoPlayer moves to STATE_IDLE after a playback error, so the progress bar change comes
        // from the idle branch of onPlaybackStateChanged; this callback only logs the numeric code
        // and its name.
        Intrinsics.checkNotNullParameter(playbackException, "error");
        Player.Listener.super.onPlayerError(playbackException);
        Log.e("ChannelDetailFragment", "onPlayerError: " + playbackException.errorCode + ", " + playbackException.getErrorCodeName());
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    /**
     * Resolution lists come only from onTracksInfoChanged; this older track callback keeps the
     * default.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Player.Listener.super.onTracksChanged(trackGroupArray, trackSelectionArray);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksInfoChanged(TracksInfo tracksInfo) {
        // Here the argument check runs before the default callback, unlike in onPlayerError's
        // order of steps being the same only by chance of placement.
        Intrinsics.checkNotNullParameter(tracksInfo, "tracksInfo");
        Player.Listener.super.onTracksInfoChanged(tracksInfo);
        int i = ChannelDetailFragment.initialFlag;
        final ChannelDetailFragment channelDetailFragment = this.fragment;
        channelDetailFragment.getClass();
        Collection trackGroupInfos = tracksInfo.getTrackGroupInfos();
        // With no groups at all the method returns before posting, so channelState keeps its
        // previous list; groups holding no video tracks still reach the post below with an empty
        // list.
        if (trackGroupInfos == null || trackGroupInfos.isEmpty()) {
            return;
        }
        final ArrayList<Resolution> arrayList = new ArrayList<>();
        // i2 counts groups but is read only by the guard below, which can fire only after more
        // than Integer.MAX_VALUE groups. If throwIndexOverflow returns, throw null ends the method with a
        // NullPointerException.
        int i2 = 0;
        for (Object obj : tracksInfo.getTrackGroupInfos()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TracksInfo.TrackGroupInfo trackGroupInfo = (TracksInfo.TrackGroupInfo) obj;
            TrackGroup trackGroup = trackGroupInfo.getTrackGroup();
            Intrinsics.checkNotNullExpressionValue(trackGroup, "trackGroupInfo.trackGroup");
            int trackType = trackGroupInfo.getTrackType();
            // track type 2 is video
            if (trackType == 2) {
                int i4 = trackGroup.length;
                // Formats are walked in group order and each valid one is passed its 1-based
                // position; e.g. three formats whose second fails isValidResolution yield
                // resolutions built with positions 1 and 3.
                for (int i5 = 0; i5 < i4; i5++) {
                    Format format = trackGroup.getFormat(i5);
                    Intrinsics.checkNotNullExpressionValue(format, "group.getFormat(i)");
                    // A format rejected here is neither listed nor offered to the adapter, even
                    // when the player has selected it.
                    if (ResolutionMapperKt.isValidResolution(format)) {
                        Resolution resolution = ResolutionMapperKt.toResolution(format, i5 + 1);
                        // contains uses Resolution.equals, so a resolution equal to one already
                        // collected is not added again and the list keeps first-seen order.
                        if (!arrayList.contains(resolution)) {
                            arrayList.add(resolution);
                        }
                        // Selection is checked even when the resolution was a duplicate, so the
                        // adapter receives the newly built object; if several valid tracks are
                        // selected, the last one seen wins.
                        if (trackGroupInfo.isTrackSelected(i5)) {
                            SelectionAdapter selectionAdapter = channelDetailFragment.resolutionAdapter;
                            // The adapter must exist by the time a selected valid video track
                            // appears, or this check throws.
                            Intrinsics.checkNotNull(selectionAdapter);
                            selectionAdapter.setSelectedItem(resolution);
                        }
                    }
                }
            }
            i2 = i3;
        }
        ChannelDetailViewModel channelDetailViewModel = channelDetailFragment.getChannelDetailViewModel();
        // updateNames receives the collected resolutions in discovery order, and its result is
        // what observers get.
        List<Resolution> updateNames = Resolution.Companion.updateNames(arrayList);
        channelDetailViewModel.getClass();
        Intrinsics.checkNotNullParameter(updateNames, "resolutions");
        // postValue hands the list to main-thread observers later, not within this call.
        channelDetailViewModel.channelState.postValue(updateNames);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }
}
