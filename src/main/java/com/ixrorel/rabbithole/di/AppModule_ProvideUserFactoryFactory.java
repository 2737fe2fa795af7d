/*
 * Joins two upstream bindings into a UserFactory. get() reads a SharedPref and then a Gson from
 * their providers, asks AppModule's singleton to build the object and rejects a null result. The
 * providers are stored unchanged and read afresh on every get(), so this factory caches nothing.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.util.SharedPref;
import com.ixrorel.rabbithole.util.UserFactory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class AppModule_ProvideUserFactoryFactory implements Provider {
  private final Provider sharedPrefProvider;

  private final Provider gsonProvider;

  public AppModule_ProvideUserFactoryFactory(Provider sharedPrefProvider,
      Provider gsonProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserFactory get() {
    return provideUserFactory((SharedPref) sharedPrefProvider.get(), (Gson) gsonProvider.get());
  }

  public static AppModule_ProvideUserFactoryFactory create(Provider sharedPrefProvider,
      Provider gsonProvider) {
    return new AppModule_ProvideUserFactoryFactory(sharedPrefProvider, gsonProvider);
  }

  public static UserFactory provideUserFactory(SharedPref sharedPref, Gson gson) {
    UserFactory provided = AppModule.INSTANCE.provideUserFactory(sharedPref, gson);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
