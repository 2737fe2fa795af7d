/*
 * Supplies the ConnectivityInterceptor that both client builders take. Each get() reads a Context
 * from the injected provider and asks NetworkModule's singleton for a new
 * ConnectivityInterceptorImpl around it.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideConnectivityInterceptorFactory implements Provider {
  private final Provider contextProvider;

  public NetworkModule_ProvideConnectivityInterceptorFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return provideConnectivityInterceptor((Context) contextProvider.get());
  }

  public static NetworkModule_ProvideConnectivityInterceptorFactory create(
      Provider contextProvider) {
    return new NetworkModule_ProvideConnectivityInterceptorFactory(contextProvider);
  }

  public static ConnectivityInterceptor provideConnectivityInterceptor(Context context) {
    ConnectivityInterceptor provided = NetworkModule.INSTANCE.provideConnectivityInterceptor(context);
    // A null result raises NullPointerException, keeping null out of the OkHttp builders.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
