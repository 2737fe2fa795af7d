// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.drm.DrmSessionManagerProvider, exoplayer-core), which no served version fits the app's calls:
// gives the DRM session manager for a media item.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public interface DrmSessionManagerProvider {
    DrmSessionManager get(MediaItem mediaItem);
}
