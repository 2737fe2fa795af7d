// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.HttpDataSource, exoplayer-datasource), which
// no served version fits the app's calls: a data source that reads over HTTP with request headers of its own.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource extends DataSource {

    /** A header sent with every later request of this source. */
    void setRequestProperty(String name, String value);

    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }

    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, Throwable cause, DataSpec dataSpec) {
            super(message, cause);
            this.dataSpec = dataSpec;
        }
    }

    /** The server answered with a status outside 2xx. */
    final class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode, DataSpec dataSpec) {
            super("Response code: " + responseCode, null, dataSpec);
            this.responseCode = responseCode;
        }
    }
}
