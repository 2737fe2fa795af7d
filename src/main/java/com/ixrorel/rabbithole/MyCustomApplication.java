/*
 * Configures process-wide services once when the app starts: the AndroidNetworking HTTP client,
 * SessionManager, Firebase and the Facebook SDK with app-event logging.
 */
package com.ixrorel.rabbithole;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyCustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // AndroidNetworking requests use this client, so each connect, read or write times out
        // after 25 seconds.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);

        SessionManager.start(getApplicationContext());
        FirebaseApp.initializeApp(getApplicationContext());

        AppEventsLogger.activateApp(this);
        FacebookSdk.fullyInitialize();
    }
}
