// Stand-in for the Fast Android Networking library (com.amitshekhar.android:android-networking), which
// no registry here serves: the members the app calls, doing their work with OkHttp.
package com.androidnetworking.interfaces;

/** Hears, on the main thread, how much of an upload's body has been sent. */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
