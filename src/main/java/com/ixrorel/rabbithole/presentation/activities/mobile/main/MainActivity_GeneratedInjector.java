package com.ixrorel.rabbithole.presentation.activities.mobile.main;

/**
 * Fills the injected fields of MainActivity; the activity component implements it.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity activity);
}
