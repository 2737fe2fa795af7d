// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.drm.DrmSessionManager, exoplayer-core), which no served version fits the app's calls: the
// manager of DRM sessions; the app plays no protected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
}
