package com.ixrorel.rabbithole;

import app.di.CacheFactory;
import app.di.CachedClientFactory;
import app.di.ComponentInjector;
import app.di.SingletonImpl;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixrorel.rabbithole.controller.ConnectivityReceiver;
import com.ixrorel.rabbithole.controller.InternetStatus;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;

/**
 * The application: it holds the app's singleton component, which every screen's graph hangs
 * from, and the image loader the screens draw pictures with. The start-up work of the older
 * application class runs first (MyCustomApplication).
 */
public class RabbitHole extends MyCustomApplication implements GeneratedComponentManager<Object>, ImageLoaderFactory {
    private static RabbitHole instance;

    /** The oldest screens' connectivity receiver (registerConnectivityReceiver). */
    private ConnectivityReceiver connectivityReceiver;
    /** The content object the oldest screens list on Google Search and share links of. */
    public BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
    /** Branch, which makes the oldest screens' share links (generateShortUrl). */
    public Branch branch;
    /** Set when a bookmark was removed, so a bookmark list knows to reload. */
    public boolean isBookmarked;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonImpl(new ApplicationContextModule(this)));

    public static synchronized RabbitHole getInstance() {
        return instance;
    }

    /** Starts telling the connectivity listener (setConnectivityListener) of network changes. */
    public void registerConnectivityReceiver() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    public void setConnectivityListener(InternetStatus listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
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
        // Branch's API address; the system property rabbithole.branch.apiUrl (https) points it at another server.
        Branch.setAPIUrl(System.getProperty("rabbithole.branch.apiUrl", "https://api2.branch.io/"));
        branch = Branch.getAutoInstance(this);
        // The oldest screens load their pictures with Universal Image Loader.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .init(ImageLoaderConfiguration.createDefault(this));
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
