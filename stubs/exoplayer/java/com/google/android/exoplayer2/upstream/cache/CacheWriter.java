// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.cache.CacheWriter, exoplayer-datasource),
// which no served version fits the app's calls: its progress callback.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheWriter {

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    private CacheWriter() {
    }
}
