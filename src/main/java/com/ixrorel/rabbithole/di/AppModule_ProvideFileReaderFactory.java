/*
 * Provider that builds a FileReader on each get from the Context its provider supplies, leaving
 * construction to AppModule. create is the factory entry point, and the static method lets callers
 * that hold a Context skip the factory.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import javax.inject.Provider;

import com.ixrorel.rabbithole.util.FileReader;

public final class AppModule_ProvideFileReaderFactory implements Provider<FileReader> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFileReaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileReader get() {
    return provideFileReader(contextProvider.get());
  }

  public static AppModule_ProvideFileReaderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFileReaderFactory(contextProvider);
  }

  public static FileReader provideFileReader(Context context) {
    FileReader reader = AppModule.INSTANCE.provideFileReader(context);
    // A null result throws here rather than reaching the class that receives it.
    dagger.internal.Preconditions.checkNotNullFromProvides(reader);
    return reader;
  }
}
