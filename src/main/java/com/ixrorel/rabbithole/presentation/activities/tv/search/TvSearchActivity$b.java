/*
 * A Function0 that returns the captured activity's ViewModelStore each time it is invoked.
 * ComponentActivity throws IllegalStateException if this runs before the activity is attached to
 * its Application, so it must be invoked lazily.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store.
public final class TvSearchActivity$b extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public TvSearchActivity$b(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        return viewModelStore;
    }
}
