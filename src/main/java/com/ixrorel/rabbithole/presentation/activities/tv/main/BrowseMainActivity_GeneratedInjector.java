package com.ixrorel.rabbithole.presentation.activities.tv.main;

/**
 * Fills the injected fields of BrowseMainActivity; the activity component implements it.
 */
public interface BrowseMainActivity_GeneratedInjector {
    void injectBrowseMainActivity(BrowseMainActivity activity);
}
