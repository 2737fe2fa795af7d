/*
 * Builds the main OkHttpClient from three providers: the connectivity interceptor, the auth
 * interceptor and the logger. get() reads them in that order, which differs from the order in
 * which the module adds interceptors (auth first). It then passes them to NetworkModule's
 * singleton and rejects a null client. Nothing is cached, so every get() produces a new client
 * unless the providers return shared instances.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.utilities.middleware.AuthInterceptor;
import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideMainOkHttpClientFactory implements Provider {
  private final Provider connectivityInterceptorProvider;

  private final Provider authInterceptorProvider;

  private final Provider rabbitLoggerProvider;

  public NetworkModule_ProvideMainOkHttpClientFactory(Provider connectivityInterceptorProvider,
      Provider authInterceptorProvider, Provider rabbitLoggerProvider) {
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.rabbitLoggerProvider = rabbitLoggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order follows the module method's parameters, not the interceptor order.
    // Swapping the connectivity and auth providers would make the casts fail with
    // ClassCastException.
    return provideMainOkHttpClient((ConnectivityInterceptor) connectivityInterceptorProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (HttpLoggingInterceptor.Logger) rabbitLoggerProvider.get());
  }

  public static NetworkModule_ProvideMainOkHttpClientFactory create(
      Provider connectivityInterceptorProvider, Provider authInterceptorProvider,
      Provider rabbitLoggerProvider) {
    return new NetworkModule_ProvideMainOkHttpClientFactory(connectivityInterceptorProvider, authInterceptorProvider, rabbitLoggerProvider);
  }

  public static OkHttpClient provideMainOkHttpClient(
      ConnectivityInterceptor connectivityInterceptor, AuthInterceptor authInterceptor,
      HttpLoggingInterceptor.Logger rabbitLogger) {
    OkHttpClient provided = NetworkModule.INSTANCE.provideMainOkHttpClient(connectivityInterceptor, authInterceptor, rabbitLogger);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
