/*
 * Provider for FirebaseAnalytics that reads a Context from its provider and asks AppModule for the
 * object. AppModule calls FirebaseAnalytics.getInstance, so repeated get calls go through the
 * library's shared-instance accessor instead of building new objects.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = AppModule.INSTANCE.provideFirebaseAnalytics(context);
    // Stops a null instance from entering the graph, where the analytics emitter factory would
    // otherwise receive it.
    dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
