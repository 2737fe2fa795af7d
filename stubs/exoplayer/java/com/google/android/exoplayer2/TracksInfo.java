// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.TracksInfo, exoplayer-common 2.16/2.17), which no
// served version fits the app's calls: the track groups of the current item and which tracks are selected.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TracksInfo {
    public static final TracksInfo EMPTY = new TracksInfo(ImmutableList.of());

    private final ImmutableList<TrackGroupInfo> trackGroupInfos;

    public TracksInfo(List<TrackGroupInfo> trackGroupInfos) {
        this.trackGroupInfos = ImmutableList.copyOf(trackGroupInfos);
    }

    public ImmutableList<TrackGroupInfo> getTrackGroupInfos() {
        return trackGroupInfos;
    }

    public static final class TrackGroupInfo {
        private final TrackGroup trackGroup;
        private final int trackType;
        private final boolean[] trackSelected;

        public TrackGroupInfo(TrackGroup trackGroup, int trackType, boolean[] trackSelected) {
            this.trackGroup = trackGroup;
            this.trackType = trackType;
            this.trackSelected = trackSelected.clone();
        }

        public TrackGroup getTrackGroup() {
            return trackGroup;
        }

        /** A C.TRACK_TYPE_* value. */
        public int getTrackType() {
            return trackType;
        }

        public boolean isTrackSelected(int trackIndex) {
            return trackSelected[trackIndex];
        }
    }
}
