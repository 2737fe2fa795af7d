/*
 * Supplies SharedPreferences through a javax.inject Provider. get() asks contextProvider for a
 * Context on each call and passes it to the static helper, which calls AppModule's
 * providesEncryptedSharedPrefs method and rejects a null result; create() only constructs the
 * factory.
 */
package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory implements Provider<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached, so every get() calls the module again.
    return providesEncryptedSharedPrefs$pyplcheckout_externalRelease(module, contextProvider.get());
  }

  public static AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalRelease(
      AppModule instance, Context context) {
    SharedPreferences preferences = instance.providesEncryptedSharedPrefs$pyplcheckout_externalRelease(context);
    // A null result from the module throws NullPointerException with this message instead of being
    // returned.
    Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
