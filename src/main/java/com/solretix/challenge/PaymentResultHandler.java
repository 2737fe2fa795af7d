/*
 * Routes a challenge response. handleResponse either starts the challenge through
 * ChallengeLauncher.startChallenge or passes an ErrorInfo with a numeric code to reportError.
 * reportError logs the error and, if a ValidationListener is present, delivers an ERROR
 * ValidateResponse to it. Both methods are static and share one SingletonLogger, fetched at class
 * load, and two static counters whose parity selects between paired branches.
 */
package com.solretix.challenge;

import android.app.Activity;

import error.ErrorInfo;
import launch.ChallengeLauncher;
import listener.ValidationListener;
import model.ActionCode;
import model.ChallengeSession;
import model.ValidateResponse;

public abstract class PaymentResultHandler extends ChallengeLauncher {

    // Counters feeding the opaque branch arithmetic below.
    public static int handlerState;

    public static final SingletonLogger logger;

    public static int handlerSeed;

    static {
        handlerSeed = 1;
        // getInstance is called once here, so every call in this class uses this one stored
        // object.
        logger = SingletonLogger.getInstance();
        int i = handlerState;
        // i2 is (i | 0x6b) << 1 and i3 is -(i ^ 0x6b), so their sum i4 is i + 107; when
        // handlerState is 0, handlerSeed starts at 107.
        int i2 = (i ^ 0x6b | i & 0x6b) << 1;
        int i3 = -(~i & 0x6b | i & ~0x6b);
        int i4 = (i2 & i3) + (i3 | i2);
        handlerSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    // Logs the error and, when a listener is given, reports it as an ERROR result.
    public static void reportError(ValidationListener validationListener, ErrorInfo errorInfo, Activity activity, ChallengeSession session, String str) {
        int i = handlerSeed;
        // Doubling i | 0x29 and subtracting i ^ 0x29 gives i + 41.
        int i2 = ((i | 0x29) << 1) - (~i & 0x29 | i & ~0x29);
        handlerState = i2 % 128;
        boolean z = i2 % 2 == 0;
        // errorInfo must be non-null; its code is logged as a decimal string together with its
        // message and str.
        String message = errorInfo.message;
        int code = errorInfo.code;
        SingletonLogger singletonLogger = logger;
        l1: {
            if (z) {
                singletonLogger.logDebug(String.valueOf(code), message, str);
                // A null listener ends the method right after logging, and session is then never
                // read, so it may be null in that case.
                if (validationListener == null) {
                    break l1;
                }
            } else {
                singletonLogger.logDebug(String.valueOf(code), message, str);
                int i3 = 61 / 0;
                if (validationListener == null) {
                    break l1;
                }
            }
            ValidateResponse validateResponse = new ValidateResponse(ActionCode.ERROR, errorInfo);
            // The logger tag is set to the transaction id before the listener runs, so session and
            // its transactionId must be non-null here.
            singletonLogger.setTag(session.transactionId.toString());
            // The listener receives the application context rather than the Activity, and an empty
            // string as its third argument.
            validationListener.onValidated(activity.getApplicationContext(), validateResponse, "");
            int i4 = (handlerSeed + 46) - 1;
            handlerState = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = handlerSeed;
        int i7 = ((i6 ^ 5 | i6 & 5) << 1) - ~-(~i6 & 5 | i6 & ~5) - 1;
        handlerState = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    // Starts the challenge when the indicators allow it, otherwise reports an error code.
    public static void handleResponse(ChallengeResponse response, Activity activity, ChallengeSession session, ValidationListener validationListener, String str) {
        int i = handlerState;
        int i2 = (i & 7) + (i | 7);
        handlerSeed = i2 % 128;
        boolean z = i2 % 2 == 0;
        // completionIndicator, and statusFlag further down, must be non-null; both are compared
        // ignoring case, so "y" and "n" count as "Y" and "N".
        String str2 = response.completionIndicator;
        l1: {
            if (!z) {
                // A value of Y or N breaks to the end, where error 10607 is reported; only some
                // other value reaches the statusFlag test.
                if (str2.equalsIgnoreCase("Y")) {
                    break l1;
                }
            } else {
                boolean isYes = str2.equalsIgnoreCase("Y");
                int i3 = 95 / 0;
                if (isYes) {
                    break l1;
                }
            }
            int i4 = handlerState;
            int i5 = i4 & 0x13;
            // (i4 | 0x13) & ~i5 is i4 ^ 0x13, and the rest adds twice i4 & 0x13, so i6 is i4 + 19.
            int i6 = ((i4 | 0x13) & ~i5) - ~-(-(i5 << 1)) - 1;
            handlerSeed = i6 % 128;
            if (i6 % 2 != 0) {
                if (str2.equalsIgnoreCase("N")) {
                    break l1;
                }
            } else {
                boolean isNo = str2.equalsIgnoreCase("N");
                int i7 = 44 / 0;
                if (isNo) {
                    break l1;
                }
            }
            // Example: completionIndicator "X" with statusFlag "N" starts the challenge, while
            // statusFlag "Y" reports error 10608 instead.
            if (response.statusFlag.equalsIgnoreCase("N")) {
                int i8 = handlerSeed;
                int i9 = ((i8 | 0x56) << 1) - (i8 ^ 0x56) - 1;
                handlerState = i9 % 128;
                boolean z2 = i9 % 2 != 0;
                if (z2) {
                    ChallengeLauncher.startChallenge(activity, response, session.challengeData);
                    throw null;
                }
                // startChallenge receives the session's challengeData, and nothing is reported to
                // the listener on this path.
                ChallengeLauncher.startChallenge(activity, response, session.challengeData);
                return;
            }
            reportError(validationListener, new ErrorInfo(10608), activity, session, str);
            int i10 = handlerState + 46;
            // ~i10 + 2*i10 is i10 - 1, so handlerSeed becomes handlerState + 45, using the
            // handlerState value that reportError just wrote.
            int i11 = ~i10 + ((i10 & ~0) << 1);
            handlerSeed = i11 % 128;
            int i12 = i11 % 2;
            return;
        }
        reportError(validationListener, new ErrorInfo(10607), activity, session, str);
        int i13 = handlerState;
        int i14 = i13 & 0x49;
        int i15 = ((i13 ^ 0x49 | i14) << 1) - ~-((i13 | 0x49) & ~i14) - 1;
        handlerSeed = i15 % 128;
        boolean z3 = i15 % 2 == 0;
        if (z3) {
            throw null;
        }
    }
}
