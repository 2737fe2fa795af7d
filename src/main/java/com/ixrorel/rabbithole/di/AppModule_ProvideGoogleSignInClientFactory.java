/*
 * Provider for GoogleSignInClient that depends on two other providers. Each get fetches a Context
 * and then a GoogleSignInOptions, and passes both to AppModule, which calls
 * GoogleSignIn.getClient. Whatever options gsoProvider yields decide what the client asks for at
 * sign-in.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AppModule_ProvideGoogleSignInClientFactory implements Provider<GoogleSignInClient> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleSignInOptions> gsoProvider;

  public AppModule_ProvideGoogleSignInClientFactory(Provider<Context> contextProvider,
      Provider<GoogleSignInOptions> gsoProvider) {
    this.contextProvider = contextProvider;
    this.gsoProvider = gsoProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Both providers are queried on every get, and this factory caches no client between calls.
    return provideGoogleSignInClient(contextProvider.get(), gsoProvider.get());
  }

  public static AppModule_ProvideGoogleSignInClientFactory create(
      Provider<Context> contextProvider, Provider<GoogleSignInOptions> gsoProvider) {
    return new AppModule_ProvideGoogleSignInClientFactory(contextProvider, gsoProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Context context,
      GoogleSignInOptions gso) {
    GoogleSignInClient client = AppModule.INSTANCE.provideGoogleSignInClient(context, gso);
    // A null client throws here instead of being injected into consumers.
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
