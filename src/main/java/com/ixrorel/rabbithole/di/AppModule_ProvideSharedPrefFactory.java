/*
 * Produces the SharedPref wrapper for a Context. Each get() takes the current Context from the
 * injected provider and hands it to AppModule's singleton.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.ixrorel.rabbithole.util.SharedPref;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPrefFactory implements Provider {
  private final Provider contextProvider;

  public AppModule_ProvideSharedPrefFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPref get() {
    return provideSharedPref((Context) contextProvider.get());
  }

  public static AppModule_ProvideSharedPrefFactory create(Provider contextProvider) {
    return new AppModule_ProvideSharedPrefFactory(contextProvider);
  }

  public static SharedPref provideSharedPref(Context context) {
    SharedPref provided = AppModule.INSTANCE.provideSharedPref(context);
    // A null result throws NullPointerException here instead of reaching whatever injects
    // SharedPref.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
