package com.ixrorel.rabbithole.presentation.activities.tv.search;

import androidx.appcompat.app.q_2;
import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.rabbithole.presentation.activities.base.BaseTvActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ve.b_2;

import z2.a_2;

public abstract class Hilt_BrowseSearchActivity<VB extends a_2> extends BaseTvActivity<VB> implements b_2 {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public Hilt_BrowseSearchActivity() {
    addOnContextAvailableListener(new q_2(this,7));
  }
  /**
   * Double-checked locking with the volatile field ensures that only one ActivityComponentManager
   * is ever created, even if several threads call a() at once. Later calls return without taking
   * the lock.
   */
  @Override
  public final Object a() {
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
    return com.google.firebase.installations.remote.a_2.w(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
