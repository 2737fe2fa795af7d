// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory, exoplayer-core
// 2.6), which no served version fits the app's calls: makes HTTP data sources; a default request property set on
// it goes out with every request of the sources it makes from then on.
package com.google.android.exoplayer2.upstream;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final Map<String, String> defaultRequestProperties = new LinkedHashMap<>();

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this(userAgent, listener, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, false);
    }

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                        int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    public synchronized void setDefaultRequestProperty(String name, String value) {
        defaultRequestProperties.put(name, value);
    }

    @Override
    public synchronized DefaultHttpDataSource createDataSource() {
        return new DefaultHttpDataSource(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects,
                defaultRequestProperties);
    }
}
