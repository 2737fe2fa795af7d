package com.ixrorel.rabbithole.presentation.activities.tv.activate;

/**
 * Fills the injected fields of ActivateTvActivity; the activity component implements it.
 */
public interface ActivateTvActivity_GeneratedInjector {
    void injectActivateTvActivity(ActivateTvActivity activity);
}
