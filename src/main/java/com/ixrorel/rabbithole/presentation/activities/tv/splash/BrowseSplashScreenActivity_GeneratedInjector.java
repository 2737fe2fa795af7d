package com.ixrorel.rabbithole.presentation.activities.tv.splash;

/**
 * Fills the injected fields of BrowseSplashScreenActivity; the activity component implements it.
 */
public interface BrowseSplashScreenActivity_GeneratedInjector {
    void injectBrowseSplashScreenActivity(BrowseSplashScreenActivity activity);
}
