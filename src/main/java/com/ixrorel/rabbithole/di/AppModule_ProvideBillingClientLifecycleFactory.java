/*
 * Provider for BillingClientLifecycle. Each get asks the application provider for the RabbitHole
 * instance and passes it to AppModule, which returns the lifecycle from the companion accessor.
 * create wires the factory, while the static method serves callers that already hold the
 * application.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;

public final class AppModule_ProvideBillingClientLifecycleFactory implements Provider<BillingClientLifecycle> {
  private final Provider<RabbitHole> applicationProvider;

  public AppModule_ProvideBillingClientLifecycleFactory(Provider<RabbitHole> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    return provideBillingClientLifecycle(applicationProvider.get());
  }

  public static AppModule_ProvideBillingClientLifecycleFactory create(
      Provider<RabbitHole> applicationProvider) {
    return new AppModule_ProvideBillingClientLifecycleFactory(applicationProvider);
  }

  public static BillingClientLifecycle provideBillingClientLifecycle(RabbitHole application) {
    BillingClientLifecycle lifecycle = AppModule.INSTANCE.provideBillingClientLifecycle(application);
    // A null from the accessor throws here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(lifecycle);
    return lifecycle;
  }
}
