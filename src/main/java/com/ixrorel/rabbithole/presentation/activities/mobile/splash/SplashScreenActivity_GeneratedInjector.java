package com.ixrorel.rabbithole.presentation.activities.mobile.splash;

/**
 * Fills the injected fields of SplashScreenActivity; the activity component implements it.
 */
public interface SplashScreenActivity_GeneratedInjector {
    void injectSplashScreenActivity(SplashScreenActivity activity);
}
