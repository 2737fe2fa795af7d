/*
 * Turns an owner producer into a view model store producer: each invoke calls the wrapped
 * producer, casts its result to u0_2 and returns that object's view model store. The failure
 * fragment pairs it with FragmentSupplier, so the store comes from the fragment itself.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.failure;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.u0_2;

import ic.a_2;

import jc.j_2;

public final class ViewModelStoreSupplier extends j_2 implements a_2 {
    public final a_2 $this_viewModel;

    public ViewModelStoreSupplier(a_2 $receiver) {
        super(0);
        this.$this_viewModel = $receiver;
    }

    @Override
    public Object invoke() {
        t0_2 viewModelStore = ((u0_2) this.$this_viewModel.invoke()).getViewModelStore();
        jc.i_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
