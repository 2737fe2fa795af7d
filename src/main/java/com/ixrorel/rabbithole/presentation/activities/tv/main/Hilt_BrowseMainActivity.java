package com.ixrorel.rabbithole.presentation.activities.tv.main;

import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BrowseMainActivity<VB extends ViewBinding> extends BaseTvActivity<VB> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public Hilt_BrowseMainActivity() {
    addOnContextAvailableListener(context -> inject());
  }
  /**
   * Double-checked locking with the volatile field ensures that only one ActivityComponentManager
   * is ever created, even if several threads call generatedComponent() at once. Later calls return without taking
   * the lock.
   */
  @Override
  public final Object generatedComponent() {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
  /**
   * Injects the activity once its context is available; a later callback does nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BrowseMainActivity_GeneratedInjector) generatedComponent()).injectBrowseMainActivity((BrowseMainActivity) this);
    }
  }
}
