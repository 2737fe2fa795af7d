/*
 * A Function0 that asks the captured activity for its default view model factory each time it is
 * invoked. Nothing is cached, so the result reflects the activity's current override, such as the
 * Hilt-wrapped factory from Hilt_TvSearchActivity.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory.
public final class TvSearchActivity$a extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public TvSearchActivity$a(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
