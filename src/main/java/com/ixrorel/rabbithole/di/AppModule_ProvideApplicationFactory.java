/*
 * Provider that turns the injected Context into the RabbitHole application by passing it through
 * AppModule.provideApplication on every get call. create builds a factory around the context
 * provider.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.ixrorel.rabbithole.RabbitHole;

public final class AppModule_ProvideApplicationFactory implements Provider<RabbitHole> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideApplicationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RabbitHole get() {
    return provideApplication(contextProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationFactory(contextProvider);
  }

  public static RabbitHole provideApplication(Context context) {
    RabbitHole application = AppModule.INSTANCE.provideApplication(context);
    // Rejects a null result, so a missing application shows up here rather than later at the point
    // of use.
    dagger.internal.Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
