/*
 * Supplies the activity's ViewModelStore lazily to the ViewModelLazy for MainViewModel, so that
 * view model is stored in, and reused from, the activity's own store.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        return viewModelStore;
    }

    public MainViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }
}
