/*
 * Root singleton component: it keeps the application context module and one provider per app-wide
 * binding, and it creates retained components on request. The constructor stores the module before
 * calling initialize(), so anything made there that later reads contextModule finds it set.
 * ActivityRetainedImpl, SingletonComponent and the two switching providers read these public
 * provider fields directly.
 */
package app.di;

import app.util.BitMixer;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import javax.inject.Provider;

public final class SingletonImpl extends BaseComponent {

  /**
   * Source of the application Context for every context-taking case in SingletonSwitchingProvider.
   */
  public final ApplicationContextModule contextModule;

  public final SingletonImpl self = this;

  /**
   * Provider fields are public and non-final, and they stay null until initialize() runs from the
   * constructor.
   */
  public Provider applicationProvider;

  public Provider billingClientLifecycleProvider;

  public Provider sharedPrefProvider;

  public Provider gsonProvider;

  public Provider userFactoryProvider;

  public Provider connectivityInterceptorProvider;

  public Provider okHttpClientProvider;

  public Provider authApiServiceProvider;

  public Provider authRepositoryProvider;

  public Provider deviceTypeProvider;

  public Provider authInterceptorProvider;

  public Provider rabbitLoggerProvider;

  public Provider mainOkHttpClientProvider;

  public Provider rabbitHoleApiServiceProvider;

  public Provider rabbitHoleDataSourceProvider;

  public Provider rabbitholeRepositoryProvider;

  public Provider firebaseAnalyticsProvider;

  public Provider analyticsEmitterProvider;

  public Provider googleSignInOptionsProvider;

  public Provider googleSignInClientProvider;

  public Provider facebookCallbackManagerProvider;

  public Provider googleSigningTaskContractProvider;

  public Provider fileReaderProvider;

  public SingletonImpl(ApplicationContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;

    initialize(contextModuleParam);
  }

  private void initialize(final ApplicationContextModule contextModuleParam) {
    // Each id passed here equals the SingletonSwitchingProvider case that builds the matching
    // binding: for example, 1 builds the Application and 5 the repository. Assignment order
    // differs from id order, so match fields on the id, not on their position.
    this.applicationProvider = BitMixer.provider(this, 1);
    this.billingClientLifecycleProvider = BitMixer.provider(this, 0);
    this.sharedPrefProvider = BitMixer.provider(this, 3);
    this.gsonProvider = BitMixer.provider(this, 4);
    this.userFactoryProvider = BitMixer.provider(this, 2);
    this.connectivityInterceptorProvider = BitMixer.provider(this, 9);
    this.okHttpClientProvider = BitMixer.provider(this, 13);
    this.authApiServiceProvider = BitMixer.provider(this, 12);
    this.authRepositoryProvider = BitMixer.provider(this, 11);
    this.deviceTypeProvider = BitMixer.provider(this, 14);
    this.authInterceptorProvider = BitMixer.provider(this, 10);
    this.rabbitLoggerProvider = BitMixer.provider(this, 15);
    this.mainOkHttpClientProvider = BitMixer.provider(this, 8);
    this.rabbitHoleApiServiceProvider = BitMixer.provider(this, 7);
    this.rabbitHoleDataSourceProvider = BitMixer.provider(this, 6);
    this.rabbitholeRepositoryProvider = BitMixer.provider(this, 5);
    this.firebaseAnalyticsProvider = BitMixer.provider(this, 17);
    this.analyticsEmitterProvider = BitMixer.provider(this, 16);
    this.googleSignInOptionsProvider = BitMixer.provider(this, 19);
    this.googleSignInClientProvider = BitMixer.provider(this, 18);
    this.facebookCallbackManagerProvider = BitMixer.provider(this, 20);
    this.googleSigningTaskContractProvider = BitMixer.provider(this, 21);
    this.fileReaderProvider = BitMixer.provider(this, 22);
  }

  @Override
  public void injectRabbitHole(com.ixrorel.rabbithole.RabbitHole rabbitHole) {
    // The application has no injected fields.
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Every call to the returned builder makes a new ActivityRetainedImpl that shares this root.
    return () -> new ActivityRetainedImpl(this);
  }

  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    // No @DisableFragmentGetContextFix binding: Hilt's default holds.
    return java.util.Collections.emptySet();
  }
}
