/*
 * Returns the host activity's ViewModelStore when invoked, so the MainViewModel that HomeFragment
 * obtains lives in the activity's store and is shared with anything else in that activity that
 * uses the same store.
 */
package com.ixrorel.rabbithole.ui.fragments.main.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ic.a_2;

import jc.j_2;

public final class ActivityStoreProvider extends j_2 implements a_2 {

    public final Fragment $this_activityViewModels;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
