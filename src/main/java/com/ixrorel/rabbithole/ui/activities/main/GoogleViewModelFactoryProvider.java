/*
 * A zero-argument function that returns the activity's current default ViewModel factory each time
 * it is invoked. MainActivity gives it to the ViewModelLazy for GoogleInAppPurchaseViewModel, so
 * the factory is read only when that view model is first needed, and it is the Hilt-wrapped
 * factory.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public GoogleViewModelFactoryProvider(ComponentActivity componentActivity) {
        // Zero is the arity recorded by Kotlin's Lambda and matches Function0.
        super(0);
        this.$activity = componentActivity;
    }
}
