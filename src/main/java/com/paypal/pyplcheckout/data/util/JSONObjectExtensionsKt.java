/*
 * Helpers that take a Gson or JSONObject receiver as the first argument and reject a null receiver
 * or key. getOrNull reads without throwing, and putOrOmit writes only non-null values.
 */
package com.paypal.pyplcheckout.data.util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectExtensionsKt {
    // Reified inline helper; this compiled body only marks the reified type and is never run directly.
    public static final <T> T fromJson(Gson gson, String json) {
        Intrinsics.checkNotNullParameter(gson, "<this>");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.reifiedOperationMarker(4, "T");
        throw null;
    }

    public static final Object getOrNull(JSONObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object obj = null;
        try {
            // JSONObject.get throws JSONException for a missing key, which the catch turns into
            // null; a key holding JSON null returns JSONObject.NULL instead.
            obj = jsonObject.get(key);
        } catch (JSONException unused) {
        }
        return obj;
    }

    public static final <V> void putOrOmit(JSONObject jsonObject, String key, V value) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value skips the put, so any existing entry under key stays unchanged.
        if (value != null) {
            jsonObject.put(key, value);
        }
    }
}
