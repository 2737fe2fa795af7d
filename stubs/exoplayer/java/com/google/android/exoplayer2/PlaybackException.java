// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackException, exoplayer-common), which no served
// version fits the app's calls: why playback failed, with ExoPlayer's error codes.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT = 2002;
    public static final int ERROR_CODE_IO_BAD_HTTP_STATUS = 2004;
    public static final int ERROR_CODE_PARSING_MANIFEST_MALFORMED = 3002;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** The name of errorCode's constant, e.g. "ERROR_CODE_IO_BAD_HTTP_STATUS". */
    public final String getErrorCodeName() {
        // Only six codes have names here, so any other code, including real ExoPlayer codes not
        // defined in this stub, gives "invalid error code".
        switch (errorCode) {
            case ERROR_CODE_IO_UNSPECIFIED: return "ERROR_CODE_IO_UNSPECIFIED";
            case ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: return "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
            case ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT: return "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
            case ERROR_CODE_IO_BAD_HTTP_STATUS: return "ERROR_CODE_IO_BAD_HTTP_STATUS";
            case ERROR_CODE_PARSING_MANIFEST_MALFORMED: return "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
            case ERROR_CODE_UNSPECIFIED: return "ERROR_CODE_UNSPECIFIED";
            default: return "invalid error code";
        }
    }
}
