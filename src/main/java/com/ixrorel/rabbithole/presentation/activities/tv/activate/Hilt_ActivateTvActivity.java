package com.ixrorel.rabbithole.presentation.activities.tv.activate;

import androidx.appcompat.app.q_2;
import androidx.lifecycle.t1_2;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;
import com.google.firebase.installations.remote.a_2;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.b_2;

/**
 * TV variant built on BaseTvActivity. Creates its component manager lazily, once, and feeds a_2.w
 * the default view-model factory.
 */
public abstract class Hilt_ActivateTvActivity<VB extends ViewBinding> extends BaseTvActivity<VB> implements GeneratedComponentManager {
    public volatile b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ActivateTvActivity() {
        addOnContextAvailableListener(new q_2(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure a single b_2 even under
        // concurrent calls, and the outer check skips the lock once it exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new b_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final t1_2 getDefaultViewModelProviderFactory() {
        return a_2.w(this, super.getDefaultViewModelProviderFactory());
    }
}
