// Stand-in for the Fast Android Networking library (com.amitshekhar.android:android-networking), which
// no registry here serves: the members the app calls, doing their work with OkHttp.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A built request. It runs on AndroidNetworking's OkHttp client when a listener is given, and the
 * listener hears the answer on the main thread: the body of a 2xx answer, or an ANError with the
 * HTTP status (and the body as its message) or with code 0 when no answer came.
 */
public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request.Builder request;
    private final RequestBody body;
    private final Priority priority;
    private final Object tag;
    private UploadProgressListener uploadProgressListener;

    ANRequest(Request.Builder request, RequestBody body, Priority priority, Object tag) {
        this.request = request;
        this.body = body;
        this.priority = priority;
        this.tag = tag;
    }

    /** The listener hears the upload's progress while the body is sent. */
    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    /** Runs the request; the listener hears the answer's body as text. */
    public void getAsString(StringRequestListener listener) {
        RequestBody sent = body == null || uploadProgressListener == null ? body : new ProgressBody(body, uploadProgressListener);
        if (sent != null) request.post(sent);
        AndroidNetworking.client().newCall(request.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                int code = response.code();
                MAIN.post(() -> {
                    if (response.isSuccessful()) listener.onResponse(text);
                    else listener.onError(new ANError(code, text, null));
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(0, "connectionError", e)));
            }
        });
    }

    /** A body that reports how many of its bytes have been written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    long now = sent;
                    MAIN.post(() -> listener.onProgress(now, total));
                }
            });
            body.writeTo(counted);
            counted.flush();
        }
    }

    /** What every kind of request is built with: the url, headers, tag and priority. */
    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        final Headers.Builder headers = new Headers.Builder();
        Priority priority = Priority.MEDIUM;
        Object tag;

        Builder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public B addHeaders(String key, String value) {
            headers.add(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setTag(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setPriority(Priority priority) {
            this.priority = priority;
            return (B) this;
        }

        /** The body to send, or null for a GET. */
        abstract RequestBody body();

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).headers(headers.build()), body(), priority, tag);
        }
    }

    /** A GET request. */
    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    /** A POST request whose body parameters are sent as a form. */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value == null ? "" : value);
            return this;
        }

        @Override
        RequestBody body() {
            return form.build();
        }
    }

    /** A multipart POST request: text parameters and files. A null file is not sent. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url);
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            parameters.put(key, value == null ? "" : value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (file != null) files.put(key, file);
            return this;
        }

        public MultiPartBuilder addMultipartFile(Map<String, File> fileMap) {
            files.putAll(fileMap);
            return this;
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            parameters.forEach(b::addFormDataPart);
            files.forEach((key, file) -> {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                b.addFormDataPart(key, file.getName(),
                        RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
            });
            return b.build();
        }
    }
}
