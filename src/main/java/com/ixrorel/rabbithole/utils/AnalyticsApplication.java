/*
 * Application subclass whose onCreate only calls the superclass and adds no setup of its own.
 */
package com.ixrorel.rabbithole.Utils;

import android.app.Application;

public class AnalyticsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
