package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
  @Override
  public final Object get() {
    // Each call returns a new retained lifecycle. This class never keeps or reuses one.
    return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
  }
}
