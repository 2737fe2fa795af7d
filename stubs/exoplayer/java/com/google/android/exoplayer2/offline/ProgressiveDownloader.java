// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.offline.ProgressiveDownloader, exoplayer-core), which no served version fits the app's calls:
// keeps a progressive download's progress as its cache writer reports it.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloader {
    private long contentLength = -1;
    private long bytesDownloaded;

    public void onProgress(long contentLength, long bytesDownloaded, long newBytesDownloaded) {
        this.contentLength = contentLength;
        this.bytesDownloaded = bytesDownloaded;
    }

    /** The share downloaded, 0 to 100, or -1 while the length is not known. */
    public float getPercentDownloaded() {
        return contentLength <= 0 ? -1f : bytesDownloaded * 100f / contentLength;
    }
}
