/*
 * Builds the Google signing task contract from a sign-in client. Each get() pulls a client from
 * the injected provider, passes it to AppModule's singleton and null-checks the result before
 * returning it.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.ixrorel.rabbithole.utilities.task.GoogleSigningTaskContract;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleSigningTaskContractFactory implements Provider {
  private final Provider clientProvider;

  public AppModule_ProvideGoogleSigningTaskContractFactory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GoogleSigningTaskContract get() {
    // The provider is raw, so a value of another type fails here with ClassCastException rather
    // than when the factory is constructed.
    return provideGoogleSigningTaskContract((GoogleSignInClient) clientProvider.get());
  }

  public static AppModule_ProvideGoogleSigningTaskContractFactory create(Provider clientProvider) {
    return new AppModule_ProvideGoogleSigningTaskContractFactory(clientProvider);
  }

  public static GoogleSigningTaskContract provideGoogleSigningTaskContract(
      GoogleSignInClient client) {
    GoogleSigningTaskContract provided =
        AppModule.INSTANCE.provideGoogleSigningTaskContract(client);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
