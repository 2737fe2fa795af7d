/*
 * Supplies the logger, a RabbitLogger, that the main client's body-level logging interceptor
 * writes through. The factory is stateless, so the nested holder keeps one instance, created when
 * the JVM first initializes that class. Each get() still asks the module for a new logger.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideRabbitLoggerFactory implements Provider {
  @Override
  public HttpLoggingInterceptor.Logger get() {
    return provideRabbitLogger();
  }

  public static NetworkModule_ProvideRabbitLoggerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor.Logger provideRabbitLogger() {
    HttpLoggingInterceptor.Logger provided = NetworkModule.INSTANCE.provideRabbitLogger();
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideRabbitLoggerFactory INSTANCE = new NetworkModule_ProvideRabbitLoggerFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideRabbitLoggerFactory getInstance() {
      return INSTANCE;
    }
  }
}
