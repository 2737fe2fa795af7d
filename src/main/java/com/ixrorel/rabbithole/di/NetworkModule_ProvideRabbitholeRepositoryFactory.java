/*
 * Dagger provider that builds a RemoteDataSource by taking a RabbitholeDataSource from another
 * provider and passing it to NetworkModule.INSTANCE.provideRabbitholeRepository. Both get() and
 * the static provideRabbitholeRepository follow that path, and the static form also serves callers
 * that already hold a data source.
 */
package com.ixrorel.rabbithole.di;

import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.RemoteDataSource;

public final class NetworkModule_ProvideRabbitholeRepositoryFactory implements Provider {
  private final Provider dataSourceProvider;

  public NetworkModule_ProvideRabbitholeRepositoryFactory(
      Provider dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The provider is raw, so if it yields anything other than a RabbitholeDataSource this cast
    // throws ClassCastException.
    return provideRabbitholeRepository((RabbitholeDataSource) dataSourceProvider.get());
  }

  public static NetworkModule_ProvideRabbitholeRepositoryFactory create(
      Provider dataSourceProvider) {
    return new NetworkModule_ProvideRabbitholeRepositoryFactory(dataSourceProvider);
  }

  public static RemoteDataSource provideRabbitholeRepository(RabbitholeDataSource dataSource) {
    RemoteDataSource repository = NetworkModule.INSTANCE.provideRabbitholeRepository(dataSource);
    // If the module returns null, this throws instead of handing null to consumers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
