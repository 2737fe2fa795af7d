/*
 * Supplies the main RabbitholeApiService. Each get() reads an OkHttpClient and a Gson from their
 * providers and passes them to NetworkModule's singleton, which builds a Retrofit instance with
 * the scalars converter ahead of Gson. The module method takes the @Main client, but this class
 * only casts whatever the first provider returns.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.data.remote.api.RabbitholeApiService;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRabbitHoleApiServiceFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider gsonProvider;

  public NetworkModule_ProvideRabbitHoleApiServiceFactory(Provider okHttpClientProvider,
      Provider gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RabbitholeApiService get() {
    // Both providers are read on every call, so a new Retrofit service is created each time.
    return provideRabbitHoleApiService((OkHttpClient) okHttpClientProvider.get(), (Gson) gsonProvider.get());
  }

  public static NetworkModule_ProvideRabbitHoleApiServiceFactory create(
      Provider okHttpClientProvider, Provider gsonProvider) {
    return new NetworkModule_ProvideRabbitHoleApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static RabbitholeApiService provideRabbitHoleApiService(OkHttpClient okHttpClient,
      Gson gson) {
    RabbitholeApiService provided = NetworkModule.INSTANCE.provideRabbitHoleApiService(okHttpClient, gson);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
