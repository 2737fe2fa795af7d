package com.ixrorel.rabbithole.presentation.activities.tv.player;

/**
 * Fills the injected fields of BrowsePlayerActivity; the activity component implements it.
 */
public interface BrowsePlayerActivity_GeneratedInjector {
    void injectBrowsePlayerActivity(BrowsePlayerActivity activity);
}
