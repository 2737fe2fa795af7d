/*
 * Builds the RabbitholeDataSource from the main API service and the UserFactory. get() reads both
 * providers and passes them to NetworkModule's singleton, which wraps them in
 * RabbitholeDataSourceImpl. The null check turns a missing result into NullPointerException here.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.data.remote.api.RabbitholeApiService;
import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSource;
import com.ixrorel.rabbithole.util.UserFactory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRabbitHoleDataSourceFactory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider userFactoryProvider;

  public NetworkModule_ProvideRabbitHoleDataSourceFactory(Provider apiServiceProvider,
      Provider userFactoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userFactoryProvider = userFactoryProvider;
  }

  @Override
  public RabbitholeDataSource get() {
    // Java evaluates arguments left to right, so if building the API service throws, the
    // UserFactory provider is never called for this get().
    return provideRabbitHoleDataSource((RabbitholeApiService) apiServiceProvider.get(), (UserFactory) userFactoryProvider.get());
  }

  public static NetworkModule_ProvideRabbitHoleDataSourceFactory create(Provider apiServiceProvider,
      Provider userFactoryProvider) {
    return new NetworkModule_ProvideRabbitHoleDataSourceFactory(apiServiceProvider, userFactoryProvider);
  }

  public static RabbitholeDataSource provideRabbitHoleDataSource(RabbitholeApiService apiService,
      UserFactory userFactory) {
    RabbitholeDataSource provided = NetworkModule.INSTANCE.provideRabbitHoleDataSource(apiService, userFactory);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
