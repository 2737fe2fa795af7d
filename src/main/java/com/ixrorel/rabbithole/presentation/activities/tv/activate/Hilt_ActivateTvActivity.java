package com.ixrorel.rabbithole.presentation.activities.tv.activate;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * TV variant built on BaseTvActivity. Creates its component manager lazily, once, and hands Hilt
 * the default view-model factory.
 */
public abstract class Hilt_ActivateTvActivity<VB extends ViewBinding> extends BaseTvActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ActivateTvActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure a single manager even under
        // concurrent calls, and the outer check skips the lock once it exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity once its context is available; a later callback does nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivateTvActivity_GeneratedInjector) generatedComponent()).injectActivateTvActivity((ActivateTvActivity) this);
        }
    }
}
