/*
 * Retained-scope component: it hands out one retained lifecycle object and builds activity
 * components that share this component and the singleton root.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  public final SingletonImpl singletonImpl;

  /**
   * Points at this object, matching the activityRetainedImpl field that SingletonComponent
   * exposes.
   */
  public final ActivityRetainedImpl activityRetainedImpl = this;

  public Provider serviceProvider;

  public ActivityRetainedImpl(SingletonImpl singletonImpl) {
    this.singletonImpl = singletonImpl;

    initialize();
  }

  private void initialize() {
    // DoubleCheck memoizes. SingletonProvider makes a new lifecycle on each get(), but wrapped
    // here the first result is kept, so every getActivityRetainedLifecycle() call on this
    // component returns that same object.
    this.serviceProvider = DoubleCheck.provider(new SingletonProvider());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) serviceProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(android.app.Activity activity) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // The ActivityComponent handed out is a SingletonComponent wired to this retained
        // component and its root.
        return new SingletonComponent(singletonImpl, ActivityRetainedImpl.this);
      }
    };
  }
}
