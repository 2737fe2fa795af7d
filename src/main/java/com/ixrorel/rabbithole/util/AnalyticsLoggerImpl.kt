/*
 * Logs at debug level each lifecycle event of any owner passed to registerLifecycleOwner, such as
 * "onStateChanged: ON_RESUME", and records nothing else.
 */
package com.ixrorel.rabbithole.util

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import javax.inject.Inject

class AnalyticsLoggerImpl @Inject constructor() : AnalyticsLogger, LifecycleEventObserver {
    override fun registerLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG, "onStateChanged: " + event.name)
    }

    companion object {
        private const val TAG = "AnalyticsLoggerImpl"
    }
}
