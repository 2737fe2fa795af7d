// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource, exoplayer-core), which no served
// version fits the app's calls: what a player plays. load() reads the stream's playlist through the source's
// data sources; the player runs it off the main thread.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;
import java.util.List;

public interface MediaSource {

    MediaItem getMediaItem();

    /** Loads the stream's description: its track groups, duration and whether it is live. */
    Loaded load() throws IOException;

    final class Loaded {
        public final List<TrackGroup> trackGroups;
        /** C.TIME_UNSET for a live stream. */
        public final long durationMs;
        public final boolean isLive;

        public Loaded(List<TrackGroup> trackGroups, long durationMs, boolean isLive) {
            this.trackGroups = trackGroups;
            this.durationMs = durationMs;
            this.isLive = isLive;
        }
    }
}
