// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.MimeTypes, exoplayer-common), which no served
// version fits the app's calls: the MIME types used.
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String VIDEO_H264 = "video/avc";

    private MimeTypes() {
    }
}
