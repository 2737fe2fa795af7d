/*
 * Builds the AuthInterceptor from four inputs: a Context, a UserFactory, a TokenRefresher and a
 * device type. The four providers are kept as given and read on each get() in that order. The
 * values then go to NetworkModule's singleton.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import app.network.TokenRefresher;

import javax.inject.Provider;

import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.middleware.AuthInterceptor;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthInterceptorFactory implements Provider {
  private final Provider contextProvider;

  private final Provider userFactoryProvider;

  private final Provider authRepositoryProvider;

  private final Provider deviceTypeProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(Provider contextProvider,
      Provider userFactoryProvider, Provider authRepositoryProvider,
      Provider deviceTypeProvider) {
    this.contextProvider = contextProvider;
    this.userFactoryProvider = userFactoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The device type comes back boxed and is unboxed into the int parameter. A provider returning
    // null therefore throws NullPointerException here before the module is called, and a wrong
    // type throws ClassCastException.
    return provideAuthInterceptor((Context) contextProvider.get(), (UserFactory) userFactoryProvider.get(), (TokenRefresher) authRepositoryProvider.get(), (Integer) deviceTypeProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(Provider contextProvider,
      Provider userFactoryProvider, Provider authRepositoryProvider,
      Provider deviceTypeProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(contextProvider, userFactoryProvider, authRepositoryProvider, deviceTypeProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(Context context, UserFactory userFactory,
      TokenRefresher authRepository, int deviceType) {
    AuthInterceptor provided = NetworkModule.INSTANCE.provideAuthInterceptor(context, userFactory, authRepository, deviceType);
    // A null interceptor fails here with NullPointerException rather than later inside the client
    // builder.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
