package app.di;

import app.inject.entry.RetainedHolder;
import app.inject.provider.InstanceProvider;

public final class SingletonProvider implements InstanceProvider {
  @Override
  public final Object get() {
    // Each call returns a new RetainedHolder. This class never keeps or reuses one.
    return new RetainedHolder();
  }
}
