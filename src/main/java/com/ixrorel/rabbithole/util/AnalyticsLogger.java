/*
 * Declares one operation that gives an implementation a lifecycle owner to register.
 */
package com.ixrorel.rabbithole.util;

import androidx.lifecycle.LifecycleOwner;

public interface AnalyticsLogger {
    void registerLifecycleOwner(LifecycleOwner owner);
}
