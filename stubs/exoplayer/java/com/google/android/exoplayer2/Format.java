// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Format, exoplayer-common), which no served version
// fits the app's calls: one track's format, as read from an HLS playlist.
package com.google.android.exoplayer2;

public final class Format {
    /** A value that is not known. */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    /** The peak bitrate (an HLS variant's BANDWIDTH), in bits per second. */
    public final int peakBitrate;

    public Format(String id, String sampleMimeType, int width, int height, int peakBitrate) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.peakBitrate = peakBitrate;
    }
}
