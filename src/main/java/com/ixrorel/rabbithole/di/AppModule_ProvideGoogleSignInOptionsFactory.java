/*
 * Supplies the Google sign-in options from AppModule's singleton. The factory holds no state, so
 * the nested holder keeps one shared instance for every caller. Each get() still asks the module
 * again rather than keeping the result.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleSignInOptionsFactory implements Provider {
  @Override
  public GoogleSignInOptions get() {
    return provideGoogleSignInOptions();
  }

  public static AppModule_ProvideGoogleSignInOptionsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static GoogleSignInOptions provideGoogleSignInOptions() {
    GoogleSignInOptions provided = AppModule.INSTANCE.provideGoogleSignInOptions();
    // Throws NullPointerException if the module returned null, so callers never receive null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideGoogleSignInOptionsFactory INSTANCE = new AppModule_ProvideGoogleSignInOptionsFactory();

    private InstanceHolder() {}

    public static AppModule_ProvideGoogleSignInOptionsFactory getInstance() {
      return INSTANCE;
    }
  }
}
