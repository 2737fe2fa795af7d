package com.ixrorel.rabbithole;

import app.di.CacheFactory;
import app.di.CachedClientFactory;
import app.di.ComponentInjector;
import app.di.SingletonImpl;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: it holds the app's singleton component, which every screen's graph hangs
 * from, and the image loader the screens draw pictures with. The start-up work of the older
 * application class runs first (MyCustomApplication).
 */
public class RabbitHole extends MyCustomApplication implements GeneratedComponentManager<Object>, ImageLoaderFactory {
    private static RabbitHole instance;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonImpl(new ApplicationContextModule(this)));

    public static synchronized RabbitHole getInstance() {
        return instance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ComponentInjector) generatedComponent()).injectRabbitHole(this);
        super.onCreate();
        instance = this;
    }

    /**
     * Images are cached in memory and on disk (CacheFactory) and fetched with CachedClientFactory's
     * client.
     */
    @Override
    public ImageLoader newImageLoader() {
        return new ImageLoader.Builder(this)
                .memoryCache(() -> (MemoryCache) new CacheFactory(this, 0).invoke())
                .diskCache(() -> (DiskCache) new CacheFactory(this, 1).invoke())
                .okHttpClient(CachedClientFactory.INSTANCE)
                .build();
    }
}
