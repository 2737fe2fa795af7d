/*
 * Supplies the AuthApiService. Each get() reads an OkHttpClient from the injected provider, hands
 * it to NetworkModule's singleton and null-checks the result. The module method takes the @Auth
 * client, but this class only casts whatever the provider returns.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.data.remote.api.AuthApiService;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthApiServiceFactory implements Provider {
  private final Provider okHttpClientProvider;

  public NetworkModule_ProvideAuthApiServiceFactory(Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService((OkHttpClient) okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthApiServiceFactory create(Provider okHttpClientProvider) {
    return new NetworkModule_ProvideAuthApiServiceFactory(okHttpClientProvider);
  }

  public static AuthApiService provideAuthApiService(OkHttpClient okHttpClient) {
    AuthApiService provided = NetworkModule.INSTANCE.provideAuthApiService(okHttpClient);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
