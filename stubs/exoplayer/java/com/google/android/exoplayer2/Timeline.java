// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Timeline, exoplayer-common), which no served version
// fits the app's calls: the type of a listener callback.
package com.google.android.exoplayer2;

public final class Timeline {
    public static final Timeline EMPTY = new Timeline();

    private Timeline() {
    }
}
