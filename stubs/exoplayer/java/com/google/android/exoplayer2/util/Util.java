// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.util.Util, exoplayer-common), which no served version
// fits the app's calls: the helper used.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {
    }

    /** Returns the value, typed as non-null, without a check. */
    public static <T> T castNonNull(T value) {
        return value;
    }

    /** "applicationName/versionName (Linux;Android release) ExoPlayerLib/version", the user agent of the requests. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.6.0";
    }
}
