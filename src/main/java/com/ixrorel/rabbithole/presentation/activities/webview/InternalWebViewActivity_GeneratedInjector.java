package com.ixrorel.rabbithole.presentation.activities.webview;

/**
 * Fills the injected fields of InternalWebViewActivity; the activity component implements it.
 */
public interface InternalWebViewActivity_GeneratedInjector {
    void injectInternalWebViewActivity(InternalWebViewActivity activity);
}
