/*
 * Returns the fragment it was built with on each invoke, and is used as the owner producer that
 * ViewModelStoreSupplier calls to reach a view model store.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.failure;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class FragmentSupplier extends j_2 implements a_2 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
}
