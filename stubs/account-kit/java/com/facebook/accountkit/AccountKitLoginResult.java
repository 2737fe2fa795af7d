// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/** The login screen's answer: cancelled, failed with an error, or logged in. */
public final class AccountKitLoginResult implements Parcelable {
    /** The extra of the login screen's result data that holds this result. */
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final boolean cancelled;
    private final AccountKitError error;
    private final AccessToken accessToken;

    public AccountKitLoginResult(boolean cancelled, AccountKitError error, AccessToken accessToken) {
        this.cancelled = cancelled;
        this.error = error;
        this.accessToken = accessToken;
    }

    public AccountKitError getError() {
        return error;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cancelled ? 1 : 0);
        dest.writeString(error == null ? null : error.getErrorType().name());
        dest.writeString(error == null ? null : error.getUserFacingMessage());
        dest.writeString(accessToken == null ? null : accessToken.getToken());
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            boolean cancelled = in.readInt() == 1;
            String type = in.readString(), message = in.readString(), token = in.readString();
            return new AccountKitLoginResult(cancelled,
                    type == null ? null : new AccountKitError(AccountKitError.Type.valueOf(type), message),
                    token == null ? null : new AccessToken(token));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
