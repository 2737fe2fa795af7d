// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.C, exoplayer-common), which no served version fits
// the app's calls: the constants the app and this stand-in use.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A length that is not known. */
    public static final long LENGTH_UNSET = -1;
    /** What read returns at the end of the input. */
    public static final int RESULT_END_OF_INPUT = -1;

    public static final int USAGE_MEDIA = 1;
    public static final int AUDIO_CONTENT_TYPE_MOVIE = 3;
    /** The older name of AUDIO_CONTENT_TYPE_MOVIE. */
    public static final int CONTENT_TYPE_MOVIE = AUDIO_CONTENT_TYPE_MOVIE;

    public static final int TRACK_TYPE_UNKNOWN = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;

    /** Data types handed to HlsDataSourceFactory.createDataSource. */
    public static final int DATA_TYPE_MEDIA = 1;
    public static final int DATA_TYPE_MANIFEST = 4;

    private C() {
    }
}
