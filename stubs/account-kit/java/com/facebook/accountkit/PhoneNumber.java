// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk), a phone sign-in service:
// no sign-in service is reached. Only the members the app calls.
package com.facebook.accountkit;

/** A confirmed phone number; toString gives it as it was confirmed (e.g. +8801711000000). */
public final class PhoneNumber {
    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
