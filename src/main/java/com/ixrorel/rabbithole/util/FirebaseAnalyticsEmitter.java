/*
 * Passes an event name and parameter bundle straight to the injected FirebaseAnalytics instance;
 * both arguments are null-checked first, so a null throws before anything is logged.
 */
package com.ixrorel.rabbithole.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin wrapper around Firebase Analytics to emit events.
 */
public final class FirebaseAnalyticsEmitter {

    /**
     * Set once by the constructor and never replaced.
     */
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsEmitter(FirebaseAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
    public final void emit(String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        analytics.logEvent(eventName, params);
    }
}
