/*
 * An AsyncTask that makes one blocking OkHttp call in doInBackground and passes the outcome to a
 * JsonListner in onPostExecute. A POST sends the body as JSON, and any other method sends no body.
 * The listener receives the answer's text, an empty string when there is no body, or null after
 * any exception.
 */
package com.melnolor.gaianads.model.service;

import android.os.AsyncTask;
import android.util.Log;

import com.melnolor.gaianads.model.listeners.JsonListner;
import com.melnolor.gaianads.model.utils.Configuration;
import com.melnolor.gaianads.model.utils.Utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request off the main thread (a tracking post) and hands the answer's text, or null
 * when it failed, to the listener on the main thread.
 */
public class JSONTask extends AsyncTask<Void, Void, Object> {
    private static final String TAG = "JSONTask";
    private final String url;
    private final String body;
    private final String method;
    private final JsonListner listener;

    public JSONTask(String url, String body, String method, JsonListner listener) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            // OkHttp requires a body for POST and rejects one for GET, so a null body becomes an
            // empty JSON body only for POST.
            RequestBody requestBody = Configuration.POST.equals(method)
                    ? RequestBody.create(body == null ? "" : body, MediaType.parse("application/json; charset=utf-8"))
                    : null;
            Request request = new Request.Builder().url(url).method(method, requestBody).build();
            // try-with-resources closes the response and its connection even when reading the body
            // throws.
            try (Response response = Utils.get_HTTPClient(new HashMap<String, String>()).newCall(request).execute()) {
                return response.body() == null ? "" : response.body().string();
            }
        } catch (Exception ex) {
            Log.e(TAG, url + ": " + ex);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object response) {
        // Runs on the main thread, so the listener may touch views; a null answer means the
        // request failed.
        listener.onResponse(response);
    }
}
