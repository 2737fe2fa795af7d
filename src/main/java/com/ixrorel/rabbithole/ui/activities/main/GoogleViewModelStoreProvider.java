/*
 * Hands the activity's ViewModelStore, on demand, to the ViewModelLazy for
 * GoogleInAppPurchaseViewModel. The view model therefore lives in the activity's store and is
 * reused across recreations that keep that store.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        return viewModelStore;
    }

    public GoogleViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }
}
