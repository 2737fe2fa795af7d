// Stand-in for the Fast Android Networking library (com.amitshekhar.android:android-networking), which
// no registry here serves: the members the app calls, doing their work with OkHttp.
package com.androidnetworking.common;

/** How urgent a request is. OkHttp runs every request at once, so it is only recorded. */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
