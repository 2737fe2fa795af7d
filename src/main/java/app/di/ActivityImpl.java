package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component. It holds only the singleton component and the activity component
 * (SingletonComponent), whose view-model factory it hands on.
 */
public final class ActivityImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  public final SingletonImpl singletonImpl;

  /**
   * Despite the name, this field holds a SingletonComponent, the object that exposes
   * getHiltInternalFactoryFactory(). It does not hold an ActivityRetainedImpl. Reach the retained component
   * through that object's own activityRetainedImpl field.
   */
  public final SingletonComponent activityRetainedImpl;

  public ActivityImpl(SingletonImpl singletonImpl,
      SingletonComponent activityRetainedImpl) {
    // Both references are stored as given, with no null check here.
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityRetainedImpl.getHiltInternalFactoryFactory();
  }
}
