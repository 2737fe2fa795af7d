/*
 * Decides whether a Uri matches one of two local-source patterns, with the kind field choosing the
 * pattern. Kind 1 accepts file-style Uris whose path passes a first-character test and has a first
 * segment, but rejects file Uris whose first segment is "android_asset". Every other kind accepts
 * "android.resource" Uris with a non-blank authority and exactly two path segments. All other Uris
 * return false.
 */
package app.uri;

import android.graphics.Bitmap;
import android.net.Uri;

import checks.Checks;

import collections.ListUtils;

import imaging.ImageUtils;

import text.StringUtilsKt2;

public final class LocalUriChecker implements UriFilter {
    /**
     * 1 selects the file-path test; every other value selects the resource test.
     */
    public final int kind;

    public LocalUriChecker(int i) {
        this.kind = i;
    }

    public final boolean isLocalUri(Uri uri) {
        boolean notAsset;
        boolean isFile;
        boolean isAbsolute;
        int i = this.kind;
        switch (i) {
            case 1:
                Bitmap.Config[] configArr = ImageUtils.BITMAP_CONFIGS;
                boolean hasSegment = false;
                // A file Uri whose first path segment is "android_asset" is rejected at once by
                // kind 1.
                if (Checks.areEqual(uri.getScheme(), "file") && Checks.areEqual(ListUtils.firstOrNull(uri.getPathSegments()), "android_asset")) {
                    notAsset = false;
                } else {
                    notAsset = true;
                }
                if (notAsset) {
                    String scheme = uri.getScheme();
                    // A Uri with no scheme at all is treated the same as a "file" Uri.
                    if (scheme == null || Checks.areEqual(scheme, "file")) {
                        isFile = true;
                    } else {
                        isFile = false;
                    }
                    if (isFile) {
                        String path = uri.getPath();
                        // A missing path becomes empty, which fails the length check below.
                        if (path == null) {
                            path = "";
                        }
                        // The first character is tested only when the path is non-empty, which
                        // avoids charAt(0) on an empty string.
                        if (path.length() > 0 && com.google.firebase.installations.remote.a_2.v(path.charAt(0), '/', false)) {
                            isAbsolute = true;
                        } else {
                            isAbsolute = false;
                        }
                        if (isAbsolute) {
                            // Even with a passing path, the Uri is accepted only if the first path
                            // segment is non-null.
                            if (((String) ListUtils.firstOrNull(uri.getPathSegments())) != null) {
                                hasSegment = true;
                            }
                            if (hasSegment) {
                                return true;
                            }
                        }
                    }
                }
                break;
            default:
                if (Checks.areEqual(uri.getScheme(), "android.resource")) {
                    String authority = uri.getAuthority();
                    if (authority != null && !StringUtilsKt2.isBlank(authority) && uri.getPathSegments().size() == 2) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }
}
