// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelector, exoplayer-core), which
// no served version fits the app's calls: holds the selection parameters and tells its player when they change.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {

    /** Told when the parameters change, so the player selects again. */
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    private InvalidationListener listener;

    /** Called by the player that uses this selector. */
    public final void init(InvalidationListener listener) {
        this.listener = listener;
    }

    public abstract TrackSelectionParameters getParameters();

    /** Called by the player with the track groups it now plays (a TrackGroupArray). */
    public void onSelectionActivated(Object info) {
    }

    protected final void invalidate() {
        if (listener != null) listener.onTrackSelectionsInvalidated();
    }
}
