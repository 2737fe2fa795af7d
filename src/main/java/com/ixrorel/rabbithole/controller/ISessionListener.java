/*
 * Mirrors the Cast session lifecycle callbacks for CastSession, so a component can receive them
 * through MySessionManagerListener, which holds it only weakly. Parameters arrive unchanged.
 */
package com.ixrorel.rabbithole.controller;

import com.google.android.gms.cast.framework.CastSession;

public interface ISessionListener {
    void onSessionEnded(CastSession session, int error);

    void onSessionResumed(CastSession session, boolean wasSuspended);

    void onSessionEnding(CastSession session);

    void onSessionResuming(CastSession session, String sessionId);

    void onSessionStarted(CastSession session, String sessionId);

    void onSessionStarting(CastSession session);

    void onSessionStartFailed(CastSession session, int error);

    void onSessionSuspended(CastSession session, int reason);

    void onSessionResumeFailed(CastSession session, int error);
}
