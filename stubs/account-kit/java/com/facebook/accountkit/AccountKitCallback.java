// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit;

/** Hears the answer of an Account Kit call. */
public interface AccountKitCallback<T> {
    void onSuccess(T result);

    void onError(AccountKitError error);
}
