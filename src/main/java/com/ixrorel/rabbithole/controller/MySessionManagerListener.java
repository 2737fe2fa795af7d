/*
 * Adapts the Cast framework's SessionManagerListener to ISessionListener by taking the target from
 * a weak reference in each callback and passing the arguments straight through. The weak reference
 * lets the target be collected while this adapter stays registered with a session manager.
 */
package com.ixrorel.rabbithole.controller;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.lang.ref.WeakReference;

public class MySessionManagerListener implements SessionManagerListener<CastSession> {

    private Context mContext;
    /**
     * The reference is weak, so the caller must keep its own strong reference to the listener for
     * as long as events should arrive; after collection, get() yields null.
     */
    private WeakReference<ISessionListener> iSessionListenerWeakReference;

    public MySessionManagerListener(Context mContext, ISessionListener iSessionListener) {
        this.mContext = mContext;
        this.iSessionListenerWeakReference = new WeakReference<>(iSessionListener);
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
        // Each callback reads the reference anew instead of caching it, and uses the result
        // without a null check, so it relies on the target still being reachable when the
        // framework calls in.
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionStarting(castSession);
    }

    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionStarted(castSession, s);
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int i) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionStartFailed(castSession, i);
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionEnding(castSession);
    }

    @Override
    public void onSessionEnded(CastSession castSession, int i) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionEnded(castSession, i);
    }

    @Override
    public void onSessionResuming(CastSession castSession, String s) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionResuming(castSession, s);
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean b) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionResumed(castSession, b);
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int i) {
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int i) {
        ISessionListener iSessionListener = iSessionListenerWeakReference.get();

        iSessionListener.onSessionSuspended(castSession, i);
    }
}
