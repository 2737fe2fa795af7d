// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.RenderersFactory, exoplayer-core), which no served
// version fits the app's calls: what builds a player's renderers; this player renders nothing.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
