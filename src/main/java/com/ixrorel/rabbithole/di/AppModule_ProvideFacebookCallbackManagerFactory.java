/*
 * Provider of Facebook CallbackManager objects that needs no inputs. create hands out one shared
 * factory from a lazily loaded holder class, while each get still asks AppModule for a new
 * manager.
 */
package com.ixrorel.rabbithole.di;

import javax.inject.Provider;

import com.facebook.CallbackManager;

public final class AppModule_ProvideFacebookCallbackManagerFactory implements Provider<CallbackManager> {
  @Override
  public CallbackManager get() {
    return provideFacebookCallbackManager();
  }

  public static AppModule_ProvideFacebookCallbackManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallbackManager provideFacebookCallbackManager() {
    CallbackManager callbackManager = AppModule.INSTANCE.provideFacebookCallbackManager();
    dagger.internal.Preconditions.checkNotNullFromProvides(callbackManager);
    return callbackManager;
  }

  public static final class InstanceHolder {
    /**
     * The holder class loads only on the first create call, so the shared factory is built lazily
     * without explicit synchronization.
     */
    private static final AppModule_ProvideFacebookCallbackManagerFactory INSTANCE = new AppModule_ProvideFacebookCallbackManagerFactory();

    private InstanceHolder() {}
  }
}
