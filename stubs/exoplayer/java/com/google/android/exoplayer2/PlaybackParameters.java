// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackParameters, exoplayer-common), which no
// served version fits the app's calls: the playback speed a listener is told of.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
