/*
 * Listens to the ExoPlayer instance of the video detail fragment and feeds two kinds of player
 * events back into that fragment. Playback-state changes are mapped to a DetailRunnable action and
 * run on the activity's UI thread, which shows or hides the progress bar, starts the resolver
 * timer, or moves to the next episode at the end. Track-info changes are scanned for video formats
 * and become the list of resolutions posted to the detail view model, and the currently selected
 * format is marked in the fragment's resolution adapter. The fragment is the only shared state,
 * and it must have its resolution adapter set before tracks arrive.
 */
package app.detail.video;

import android.app.Activity;

import com.ixrorel.rabbithole.data.mapper.ResolutionMapperKt;
import com.ixrorel.rabbithole.domain.model.Resolution;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel;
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

import app.category.SelectionAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Every callback first runs the listener's default; only playback-state and track-info
 * changes add behaviour of their own here.
 */
public final class DetailPlayerListener implements Player.Listener {
    /**
     * Every UI change goes through this fragment and its activity, binding and view model.
     */
    public final DetailFragment fragment;

    public DetailPlayerListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    /**
     * Player states 1 (idle) and 2 (buffering) map to action 0, 3 (ready) maps to 1 and 4 (ended)
     * maps to 2. Any other value does nothing.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackStateChanged(int i) {
        DetailRunnable detailRunnable;
        boolean z = true;
        Player.Listener.super.onPlaybackStateChanged(i);
        if (i != 1 && i != 2) {
            z = false;
        }
        if (z) {
            detailRunnable = new DetailRunnable(this.fragment, 0);
        } else if (i == 3) {
            detailRunnable = new DetailRunnable(this.fragment, 1);
        } else {
            detailRunnable = i == 4 ? new DetailRunnable(this.fragment, 2) : null;
        }
        if (detailRunnable != null) {
            // getActivity returns null once the fragment is detached, and in that case the update
            // is dropped rather than run.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(detailRunnable);
            }
        }
    }

    /**
     * Rebuilds the resolution list from scratch on every change, so it always reflects the latest
     * tracks.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksInfoChanged(TracksInfo tracksInfo) {
        Player.Listener.super.onTracksInfoChanged(tracksInfo);
        DetailFragment detailFragment = this.fragment;
        boolean z = true;
        // With no track groups, or a null list, nothing is posted and the previous resolution list
        // stays in the view model.
        if (!(tracksInfo.getTrackGroupInfos() == null || tracksInfo.getTrackGroupInfos().isEmpty())) {
            z = false;
        }
        if (!z) {
            ArrayList arrayList = new ArrayList();
            Iterable<TracksInfo.TrackGroupInfo> trackGroupInfos = tracksInfo.getTrackGroupInfos();
            int i = 0;
            // The counter i is kept only for the overflow check: after Integer.MAX_VALUE groups it
            // turns negative and throwIndexOverflow throws.
            for (Object obj : trackGroupInfos) {
                int i2 = i + 1;
                if (i < 0) {
                    // Index overflow
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TracksInfo.TrackGroupInfo trackGroupInfo = (TracksInfo.TrackGroupInfo) obj;
                TrackGroup trackGroup = trackGroupInfo.getTrackGroup();
                // Video tracks only
                if (trackGroupInfo.getTrackType() == 2) {
                    // Every format in a video group is checked in order, so the list follows the
                    // player's order of formats.
                    int i3 = trackGroup.length;
                    for (int i4 = 0; i4 < i3; i4++) {
                        Format format = trackGroup.getFormat(i4);
                        // Formats that fail isValidResolution are left out and also cannot become
                        // the selected item.
                        if (ResolutionMapperKt.isValidResolution(format)) {
                            // The position given is 1-based: the first format of a group is 1 and
                            // the third is 3.
                            Resolution resolution = ResolutionMapperKt.toResolution(format, i4 + 1);
                            // contains uses Resolution's equality, so an equal resolution from
                            // another group is listed once, yet it can still be marked selected.
                            if (!arrayList.contains(resolution)) {
                                arrayList.add(resolution);
                            }
                            // If several formats are selected, the last one wins. The adapter must
                            // be set or checkNotNull throws.
                            if (trackGroupInfo.isTrackSelected(i4)) {
                                SelectionAdapter selectionAdapter = detailFragment.resolutionsAdapter;
                                Intrinsics.checkNotNull(selectionAdapter);
                                selectionAdapter.setSelectedItem(resolution);
                            }
                        }
                    }
                }
                i = i2;
            }
            DetailViewModel detailViewModel = detailFragment.getDetailViewModel();
            // If groups exist but none of them is a video track, an empty list is posted here and
            // the shown resolutions are cleared. This differs from the early skip above.
            detailViewModel.resolutions.postValue(arrayList);
        }
    }

    /**
     * This and the later overrides only forward to the interface defaults and add no behaviour.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    /**
     * The older track callback is only forwarded. Resolutions come from onTracksInfoChanged alone.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Player.Listener.super.onTracksChanged(trackGroupArray, trackSelectionArray);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * Errors are only forwarded, and nothing in this class changes the UI when one occurs.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerError(PlaybackException playbackException) {
        Player.Listener.super.onPlayerError(playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    /**
     * State handling belongs in onPlaybackStateChanged. Adding it here too could react twice to
     * the same change.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    /**
     * The grouped event callback is only forwarded. The single-event callbacks above carry the
     * work.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onShuffleModeEnabledChanged(boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }
}
