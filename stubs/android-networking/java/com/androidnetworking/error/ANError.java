// Stand-in for the Fast Android Networking library (com.amitshekhar.android:android-networking), which
// no registry here serves: the members the app calls, doing their work with OkHttp.
package com.androidnetworking.error;

/**
 * A failed request: errorCode is the HTTP status of an error answer, or 0 when no answer came
 * (the cause then says why).
 */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
