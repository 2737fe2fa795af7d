/*
 * Provider that makes a FirebaseAnalyticsEmitter on each get. It first pulls a FirebaseAnalytics
 * from its injected provider, then hands it to AppModule. The static method lets generated
 * components call the module directly without a factory instance.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppModule_ProvideAnalyticsEmitterFactory implements Provider<FirebaseAnalyticsEmitter> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AppModule_ProvideAnalyticsEmitterFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsEmitter get() {
    return provideAnalyticsEmitter(analyticsProvider.get());
  }

  public static AppModule_ProvideAnalyticsEmitterFactory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AppModule_ProvideAnalyticsEmitterFactory(analyticsProvider);
  }

  public static FirebaseAnalyticsEmitter provideAnalyticsEmitter(FirebaseAnalytics analytics) {
    FirebaseAnalyticsEmitter emitter = AppModule.INSTANCE.provideAnalyticsEmitter(analytics);
    // Throws NullPointerException if the module method returned null, since a provides method may
    // not yield null.
    dagger.internal.Preconditions.checkNotNullFromProvides(emitter);
    return emitter;
  }
}
