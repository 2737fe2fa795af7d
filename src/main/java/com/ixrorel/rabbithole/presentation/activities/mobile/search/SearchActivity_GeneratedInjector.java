package com.ixrorel.rabbithole.presentation.activities.mobile.search;

/**
 * Fills the injected fields of SearchActivity; the activity component implements it.
 */
public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity activity);
}
