// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.video.VideoRendererEventListener, exoplayer-core), which
// no served version fits the app's calls: hears of a video renderer's decoder; this player decodes nothing.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
