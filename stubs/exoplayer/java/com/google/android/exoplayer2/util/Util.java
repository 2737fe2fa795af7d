// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Util, exoplayer-common), which no served version
// fits the app's calls: the helper used.
package com.google.android.exoplayer2.util;

public final class Util {
    private Util() {
    }

    /** Returns the value, typed as non-null, without a check. */
    public static <T> T castNonNull(T value) {
        return value;
    }
}
