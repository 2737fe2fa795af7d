/*
 * Returns the fragment it was given, so ViewModelStoreProvider can use that fragment itself as the
 * owner of the ViewModelStore.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.bkash;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class FragmentProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
