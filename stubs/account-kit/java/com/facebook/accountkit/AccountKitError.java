// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit;

/** Why an Account Kit call failed. */
public final class AccountKitError {
    /** The kinds of failure. */
    public enum Type {
        LOGIN_INVALIDATED("Login invalidated");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;
    private final String userFacingMessage;

    public AccountKitError(Type errorType, String userFacingMessage) {
        this.errorType = errorType;
        this.userFacingMessage = userFacingMessage;
    }

    public Type getErrorType() {
        return errorType;
    }

    public String getUserFacingMessage() {
        return userFacingMessage;
    }

    /** No service answered, so there is no detailed code. */
    public int getDetailErrorCode() {
        return -1;
    }
}
