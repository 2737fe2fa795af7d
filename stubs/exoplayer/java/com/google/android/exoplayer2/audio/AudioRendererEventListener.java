// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.audio.AudioRendererEventListener, exoplayer-core), which
// no served version fits the app's calls: hears of an audio renderer's decoder; this player decodes nothing.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
