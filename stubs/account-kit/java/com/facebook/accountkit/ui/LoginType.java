// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit.ui;

/** How the user logs in. */
public enum LoginType {
    PHONE
}
