package app.util;

import app.di.SingletonImpl;
import app.di.SingletonSwitchingProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Makes the singleton component's providers: each builds its binding once, on the first get.
 */
public final class BitMixer {
    private BitMixer() {
    }

    public static Provider provider(SingletonImpl singletonImpl, int id) {
        return DoubleCheck.provider(new SingletonSwitchingProvider(singletonImpl, id));
    }
}
