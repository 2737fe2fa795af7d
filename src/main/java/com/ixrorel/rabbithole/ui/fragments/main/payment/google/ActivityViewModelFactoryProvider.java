/*
 * Returns the hosting activity's default view model provider factory on each invoke, so view
 * models built with it use the activity's factory. Because requireActivity() runs at invoke time,
 * calling it before the fragment is attached throws IllegalStateException.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.google;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class ActivityViewModelFactoryProvider extends j_2 implements a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        jc.i_2.d(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
