/*
 * Returns the hosting activity's view model store on each invoke. GoogleInAppPurchaseFragment
 * pairs it with ActivityViewModelFactoryProvider, so its GoogleInAppPurchaseViewModel lives in the
 * activity's store and is shared with other fragments of that activity. The activity is looked up
 * only when invoke runs, which must be after attachment.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.google;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.t0_2;

import ic.a_2;

import jc.j_2;

public final class ActivityViewModelStoreProvider extends j_2 implements a_2 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        jc.i_2.d(activity, "requireActivity()");
        t0_2 viewModelStore = activity.getViewModelStore();
        jc.i_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
