package com.ixrorel.rabbithole.presentation.activities.tv.search;

/**
 * Fills the injected fields of BrowseSearchActivity; the activity component implements it.
 */
public interface BrowseSearchActivity_GeneratedInjector {
    void injectBrowseSearchActivity(BrowseSearchActivity activity);
}
