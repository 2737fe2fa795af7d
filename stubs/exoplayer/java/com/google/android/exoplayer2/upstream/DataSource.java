// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSource, exoplayer-datasource), which no
// served version fits the app's calls: something a player reads a stream's data from.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Opens the request; returns the length to read, or C.LENGTH_UNSET when not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** The URI read from (after redirects), null when not open. */
    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
