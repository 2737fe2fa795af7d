// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.analytics.PlayerId, exoplayer-core), which no served version fits the app's calls: the
// identity of a player, as handed to extractor factories.
package com.google.android.exoplayer2.analytics;

public final class PlayerId {
    public static final PlayerId UNSET = new PlayerId();

    private PlayerId() {
    }
}
