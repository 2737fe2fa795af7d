// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.MappingTrackSelector, exoplayer-core),
// which no served version fits the app's calls: a selector that maps the played track groups to renderers, here
// 0 video, 1 audio and 2 text, and tells what it mapped last.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

public abstract class MappingTrackSelector extends TrackSelector {
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private MappedTrackInfo currentMappedTrackInfo;

    /** The mapping of the tracks now played, null before the player has any. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    @Override
    public void onSelectionActivated(Object info) {
        TrackGroupArray groups = (TrackGroupArray) info;
        TrackGroupArray[] byRenderer = new TrackGroupArray[RENDERER_TYPES.length];
        for (int r = 0; r < RENDERER_TYPES.length; r++) {
            List<TrackGroup> l = new ArrayList<>();
            for (int g = 0; g < groups.length; g++) {
                if (groups.get(g).type == RENDERER_TYPES[r]) l.add(groups.get(g));
            }
            byRenderer[r] = new TrackGroupArray(l.toArray(new TrackGroup[0]));
        }
        currentMappedTrackInfo = new MappedTrackInfo(byRenderer);
    }

    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS = 2;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        /** The number of renderers. */
        public final int length;
        private final TrackGroupArray[] trackGroups;

        MappedTrackInfo(TrackGroupArray[] trackGroups) {
            this.trackGroups = trackGroups;
            this.length = trackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }

        /** Tracks of the type are all playable here; NO_TRACKS when there are none. */
        public int getTrackTypeRendererSupport(int trackType) {
            for (int r = 0; r < length; r++) {
                if (RENDERER_TYPES[r] == trackType && trackGroups[r].length > 0) return RENDERER_SUPPORT_PLAYABLE_TRACKS;
            }
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
