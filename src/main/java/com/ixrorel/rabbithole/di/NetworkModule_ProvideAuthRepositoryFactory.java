/*
 * Turns an AuthApiService into the TokenRefresher binding. get() reads the service from its
 * provider and passes it to NetworkModule's singleton, which wraps it in AuthRepositoryImpl. The
 * result type is the TokenRefresher interface, so dependents see only that, not the implementation
 * class.
 */
package com.ixrorel.rabbithole.di;

import app.network.TokenRefresher;

import javax.inject.Provider;

import com.ixrorel.rabbithole.data.remote.api.AuthApiService;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthRepositoryFactory implements Provider {
  private final Provider apiServiceProvider;

  public NetworkModule_ProvideAuthRepositoryFactory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TokenRefresher get() {
    return provideAuthRepository((AuthApiService) apiServiceProvider.get());
  }

  public static NetworkModule_ProvideAuthRepositoryFactory create(Provider apiServiceProvider) {
    return new NetworkModule_ProvideAuthRepositoryFactory(apiServiceProvider);
  }

  public static TokenRefresher provideAuthRepository(AuthApiService apiService) {
    TokenRefresher provided = NetworkModule.INSTANCE.provideAuthRepository(apiService);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
