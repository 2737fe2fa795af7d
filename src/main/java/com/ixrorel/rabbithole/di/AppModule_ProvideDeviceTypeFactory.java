/*
 * Provider of the numeric device type. get reads a Context from its provider and returns
 * AppModule's code, which autoboxing wraps as an Integer.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceTypeFactory implements Provider<Integer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceTypeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideDeviceType(contextProvider.get());
  }

  public static AppModule_ProvideDeviceTypeFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceTypeFactory(contextProvider);
  }

  /**
   * There is no null check here, unlike the other factories, because the module returns a
   * primitive int that cannot be null.
   */
  public static int provideDeviceType(Context context) {
    return AppModule.INSTANCE.provideDeviceType(context);
  }
}
