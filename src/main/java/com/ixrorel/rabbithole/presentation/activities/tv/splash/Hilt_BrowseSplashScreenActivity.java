/*
 * Injects a TV splash-screen activity through Hilt: the constructor registers a listener that asks
 * the lazily built activity component to inject this instance once a context exists. The component
 * manager is created at most once per instance under double-checked locking, and the view model
 * factory is swapped for Hilt's.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.splash;

import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BrowseSplashScreenActivity<VB extends ViewBinding> extends BaseTvActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
     * from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BrowseSplashScreenActivity() {
        // Injects the activity once its context becomes available.
        addOnContextAvailableListener(context -> {
            // Guards against the listener running again on the same instance, so fields are
            // injected at most once.
            if (injected) {
                return;
            }
            injected = true;
            ((BrowseSplashScreenActivity_GeneratedInjector) generatedComponent()).injectBrowseSplashScreenActivity((BrowseSplashScreenActivity) this);
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked a second time under the lock because another thread may have created the
                // manager after the first, unlocked check.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injected view models and hands any others to the default factory
        // passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
