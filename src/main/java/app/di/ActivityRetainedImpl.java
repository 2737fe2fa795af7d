package app.di;

import app.inject.component.ComponentMarker;
import app.inject.provider.InstanceProvider;
import app.inject.retained.RetainedComponent;
import app.inject.scope.ProviderCache;

/**
 * Activity-retained component. Its only binding is serviceProvider, which is set once during
 * construction.
 */
public final class ActivityRetainedImpl implements RetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, ComponentMarker {
  public final SingletonImpl singletonImpl;

  public final ActivityRetainedImpl activityRetainedImpl = this;

  public InstanceProvider serviceProvider;

  public ActivityRetainedImpl(SingletonImpl singletonImpl) {
    this.singletonImpl = singletonImpl;

    // Runs inside the constructor, so serviceProvider is assigned before the object is used.
    initialize();
  }

  private void initialize() {
    this.serviceProvider = ProviderCache.cache(new SingletonProvider());
  }
}
