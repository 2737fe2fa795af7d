/*
 * Connects the TV main activity to Hilt. The constructor registers a listener that runs once the
 * activity's context becomes available. generatedComponent lazily creates a single
 * ActivityComponentManager for each activity instance. The default view model factory is wrapped
 * with Hilt's activity factory so that injected view models can be built.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cg.b_2;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import main.HiltActivityListener;

public abstract class Hilt_TvActivity<VB extends ViewBinding>
        extends BaseTvActivity<VB>
        implements b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TvActivity() {
        addOnContextAvailableListener(new HiltActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the unlocked check see a fully
        // built manager, and the lock ensures that concurrent first calls create only one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
