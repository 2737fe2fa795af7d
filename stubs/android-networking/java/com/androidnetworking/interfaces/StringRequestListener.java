// Stand-in for the Fast Android Networking library (com.amitshekhar.android:android-networking), which
// no registry here serves: the members the app calls, doing their work with OkHttp.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Hears, on the main thread, the body of a successful answer or the error. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
