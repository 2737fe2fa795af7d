/*
 * Adds Hilt component handling between BaseActivity's binding setup and MainActivity. The
 * constructor registers a ContextAvailableListener, which androidx calls once a context is
 * available to the activity. generatedComponent lazily builds one ActivityComponentManager per
 * activity and delegates to it. getDefaultViewModelProviderFactory wraps the framework's factory
 * with Hilt's activity factory, so any ViewModelLazy that reads the default factory receives the
 * wrapped one.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.ui.activities.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import mainactivity.ContextAvailableListener;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework factory is passed as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
