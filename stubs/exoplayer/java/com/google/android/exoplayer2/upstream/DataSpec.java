// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSpec, exoplayer-datasource), which no
// served version fits the app's calls: one request of a data source (URI and HTTP request headers).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    /** Headers sent with this request, on top of the data source's own. */
    public final Map<String, String> httpRequestHeaders;

    public DataSpec(Uri uri) {
        this(uri, Collections.emptyMap());
    }

    public DataSpec(Uri uri, Map<String, String> httpRequestHeaders) {
        this.uri = uri;
        this.httpRequestHeaders = Collections.unmodifiableMap(new LinkedHashMap<>(httpRequestHeaders));
    }

    /** A copy whose request headers are these, replacing the current ones. */
    public DataSpec withRequestHeaders(Map<String, String> httpRequestHeaders) {
        return new DataSpec(uri, httpRequestHeaders);
    }

    /** A copy for another URI, with the same headers. */
    public DataSpec withUri(Uri uri) {
        return new DataSpec(uri, httpRequestHeaders);
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + httpRequestHeaders + "]";
    }
}
