/*
 * Returns the host activity's default ViewModel factory each time it is invoked, so HomeFragment's
 * MainViewModel is built by the activity's factory instead of the fragment's.
 */
package com.ixrorel.rabbithole.ui.fragments.main.home;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class ActivityFactoryProvider extends j_2 implements a_2 {

    public final Fragment $this_activityViewModels;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
