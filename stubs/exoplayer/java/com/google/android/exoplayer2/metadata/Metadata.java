// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.metadata.Metadata, exoplayer-common), which no served
// version fits the app's calls: the type of a listener callback; this player reports no timed metadata.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    private Metadata() {
    }
}
