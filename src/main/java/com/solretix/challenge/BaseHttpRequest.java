/*
 * Abstract base for HTTPS requests that keeps the connection, thread pool, headers, payload
 * format, URL, endpoint and timeout in public fields, and leaves the outcome to subclasses through
 * onSuccess and onError. initJsonRequest is the only code here that fills in the URL, timeout,
 * JSON format, JSON headers and executor, so it has to run before anything reads them. Every
 * method also rewrites the static guardIndex/guardState pair, which all instances share.
 */
package com.solretix.challenge;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public abstract class BaseHttpRequest {

    /**
     * Both counters are static, so all instances and threads write to the same pair, and each
     * update keeps only the sum mod 128.
     */
    public static int guardIndex = 1;
    public static int guardState;
    public HttpsURLConnection connection;
    public ExecutorService executor;
    /**
     * Keys are header names. Because put replaces an existing key, a second initJsonRequest call
     * still leaves a single Content-Type and a single Accept.
     */
    public HashMap headers = new HashMap<>();
    public PayloadType format;
    public String endpoint;
    public DataOutputStream outputStream;
    public OutputStreamWriter writer;
    public int timeout;
    public String url;

    public abstract void onError(int i);

    public abstract void onSuccess(String str);

    public void prepare() {
        int i = guardState + 81;
        guardIndex = i % 128;
        int i2 = i % 2;
    }

    public void onFailure(IOException iOException, ErrorType errorType) {
        int i = guardState;
        // (i & 73) + (i | 73) equals i + 73, the same step as plain addition; for example, i=0
        // gives 0 + 73 = 73.
        int i2 = (i & 73) + (i | 73);
        guardIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public final void initJsonRequest(int i, String str, String str2) {
        int i2 = guardState;
        int i3 = i2 + 77;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
        this.url = str;
        this.format = PayloadType.JSON;
        // The timeout is stored as passed, with no range check.
        this.timeout = i;
        this.endpoint = str2;
        this.headers.put("Content-Type", "application/json");
        this.headers.put("Accept", "application/json");
        // Each call builds a new pool of five threads and assigns it over any earlier one.
        this.executor = Executors.newFixedThreadPool(5);
        int i5 = guardState;
        // This is i5 + 11 computed with xor plus shifted carry bits; for example, i5=5 gives
        // (5^11)=14 and (5&11)<<1=2, for 16.
        int i6 = (i5 ^ 11) + ((i5 & 11) << 1);
        guardIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    // Only checks the request for null; no body is produced
    public static byte[] toBytes(BaseHttpRequest baseHttpRequest) {
        int i = guardState;
        int i2 = i + 13;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        baseHttpRequest.getClass();
        int i4 = i + 37;
        guardIndex = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
