// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Assertions, exoplayer-common), which no served
// version fits the app's calls: the check used.
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
