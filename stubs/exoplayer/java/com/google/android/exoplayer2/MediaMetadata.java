// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaMetadata, exoplayer-common), which no served
// version fits the app's calls: the metadata a listener is told of; this player reports none.
package com.google.android.exoplayer2;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();

    private MediaMetadata() {
    }
}
