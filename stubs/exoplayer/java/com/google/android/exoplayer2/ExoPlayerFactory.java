// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayerFactory, exoplayer-core 2.6), which no served
// version fits the app's calls: builds the player the oldest player screen (ExoPlayerHLS) uses.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector) {
        return new SimpleExoPlayer(renderersFactory, trackSelector);
    }

    /** The load control's buffering is not simulated: this player loads the whole playlist at once. */
    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector,
                                                    LoadControl loadControl) {
        return new SimpleExoPlayer(renderersFactory, trackSelector);
    }
}
