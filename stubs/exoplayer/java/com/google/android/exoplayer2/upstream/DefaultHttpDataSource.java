// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSource, exoplayer-datasource),
// which no served version fits the app's calls: reads over OkHttp (which, unlike the JVM's HttpURLConnection,
// sends every header, Origin included), sending the factory's and the source's request properties and each
// DataSpec's headers.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike ExoPlayer's DefaultHttpDataSource, which uses HttpURLConnection, this stub reads over
 * OkHttp; it sends no Range header and reports no transfer-listener events, since DataSpec here
 * carries only a URI and headers.
 */
public class DefaultHttpDataSource implements HttpDataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;
    /** The sources' clients are built from this one, so they share its connections and threads. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final Map<String, String> requestProperties = new LinkedHashMap<>();

    private Response response;
    private InputStream inputStream;
    private Uri uri;

    DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
                          boolean allowCrossProtocolRedirects, Map<String, String> defaultRequestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.requestProperties.putAll(defaultRequestProperties);
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
        if (url == null) throw new HttpDataSourceException("Not an HTTP address: " + dataSpec.uri, null, dataSpec);
        // A client is built on each open with these timeouts, and OkHttp follows the redirects
        // itself, whereas the real source follows them by hand, at most 20.
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(allowCrossProtocolRedirects)
                .build();
        Request.Builder request = new Request.Builder().url(url);
        if (userAgent != null) request.header("User-Agent", userAgent);
        for (Map.Entry<String, String> e : requestProperties.entrySet()) request.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) request.header(e.getKey(), e.getValue());
        Call call = client.newCall(request.build());
        Response r;
        try {
            r = call.execute();
        } catch (SocketTimeoutException e) {
            throw new HttpDataSourceException("Timed out", e, dataSpec);
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec);
        }
        // The real exception also carries the response headers and error body; here only the
        // status code is kept.
        if (!r.isSuccessful()) {
            r.close();
            throw new InvalidResponseCodeException(r.code(), dataSpec);
        }
        response = r;
        uri = Uri.parse(r.request().url().toString());
        inputStream = r.body().byteStream();
        long length = r.body().contentLength();
        return length < 0 ? C.LENGTH_UNSET : length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        int read = inputStream.read(buffer, offset, length);
        return read < 0 ? C.RESULT_END_OF_INPUT : read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) inputStream.close();
        } finally {
            inputStream = null;
            if (response != null) response.close();
            response = null;
            uri = null;
        }
    }

    public static final class Factory implements HttpDataSource.Factory {
        private String userAgent;
        private int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int readTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        private boolean allowCrossProtocolRedirects;
        private final Map<String, String> defaultRequestProperties = new LinkedHashMap<>();

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setConnectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        public Factory setAllowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
            return this;
        }

        /** Requests here are GETs only, so there is no POST to keep over a redirect; kept for the call. */
        public Factory setKeepPostFor302Redirects(boolean keepPostFor302Redirects) {
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clear();
            this.defaultRequestProperties.putAll(defaultRequestProperties);
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            return new DefaultHttpDataSource(userAgent, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects,
                    defaultRequestProperties);
        }
    }
}
