// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.mediacodec.MediaCodecUtil, exoplayer-core), which no
// served version fits the app's calls: the error of a failed decoder query.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
