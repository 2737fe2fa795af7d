/*
 * Base for SearchActivity that hooks it into Hilt. The constructor registers an InjectionListener
 * for when the context becomes available. generatedComponent builds one ActivityComponentManager
 * on first use. The default view model factory is wrapped by ViewModelFactories.
 */
package com.ixrorel.rabbithole.ui.activities.search;

import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.rabbithole.ui.activities.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltinternal.ComponentProvider;

import hiltlifecycle.ViewModelFactories;

import searchui.InjectionListener;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SearchActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_SearchActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked null check keeps later calls lock-free, the second
        // check under componentLock stops two threads from both creating a manager, and volatile
        // makes the finished object visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


}
