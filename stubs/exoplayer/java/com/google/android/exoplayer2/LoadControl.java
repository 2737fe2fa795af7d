// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.LoadControl, exoplayer-core), which no served version
// fits the app's calls: how much media a player buffers.
package com.google.android.exoplayer2;

public interface LoadControl {
}
