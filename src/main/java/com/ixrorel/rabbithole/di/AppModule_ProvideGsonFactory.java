/*
 * Supplies the Gson instance from AppModule's singleton through a stateless factory. The JVM
 * builds the nested holder's single factory when that class is first initialized, and create()
 * hands out that same object. A null from the module ends in NullPointerException.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class AppModule_ProvideGsonFactory implements Provider {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AppModule_ProvideGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    Gson provided = AppModule.INSTANCE.provideGson();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideGsonFactory INSTANCE = new AppModule_ProvideGsonFactory();

    private InstanceHolder() {}

    public static AppModule_ProvideGsonFactory getInstance() {
      return INSTANCE;
    }
  }
}
