// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener, exoplayer-core
// 2.6), which no served version fits the app's calls: hears of an adaptive (HLS) source's failed loads.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public interface AdaptiveMediaSourceEventListener {

    void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                     Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                     long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled);
}
