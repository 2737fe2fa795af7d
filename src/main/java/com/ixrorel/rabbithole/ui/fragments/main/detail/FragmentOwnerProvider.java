/*
 * Returns the fragment it was built with on each invoke. DetailsFragment uses it as the owner
 * producer whose ViewModelStore holds its view model.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;


    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
