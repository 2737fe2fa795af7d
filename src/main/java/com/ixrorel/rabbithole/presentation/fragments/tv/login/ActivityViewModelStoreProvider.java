/*
 * Lazily yields the hosting activity's ViewModelStore, so view models requested through it are
 * shared with the activity and outlive the fragment that asks.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    private final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
