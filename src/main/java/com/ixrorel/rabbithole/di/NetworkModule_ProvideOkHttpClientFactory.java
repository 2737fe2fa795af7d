/*
 * Supplies the @Auth OkHttpClient. Each get() reads a connectivity interceptor from the injected
 * provider and has NetworkModule's singleton build a client with that single interceptor. The
 * module creates a client per call, so repeated get() calls yield distinct clients.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final Provider connectivityInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider connectivityInterceptorProvider) {
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient((ConnectivityInterceptor) connectivityInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider connectivityInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(connectivityInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      ConnectivityInterceptor connectivityInterceptor) {
    OkHttpClient provided = NetworkModule.INSTANCE.provideOkHttpClient(connectivityInterceptor);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
