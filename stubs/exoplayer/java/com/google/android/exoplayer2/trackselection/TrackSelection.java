// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelection, exoplayer-core), which
// no served version fits the app's calls: a selection of tracks, and the factory of adaptive selections.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
