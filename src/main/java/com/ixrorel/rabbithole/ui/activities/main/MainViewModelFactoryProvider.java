/*
 * A zero-argument function that returns the activity's default ViewModel factory when invoked.
 * MainActivity passes it to the ViewModelLazy for MainViewModel, so the Hilt-wrapped factory is
 * fetched only on the first getMainViewModel call.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public MainViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }
}
