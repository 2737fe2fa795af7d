/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore. The producer
 * must return a ViewModelStoreOwner, or the cast throws a ClassCastException.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.bkash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ic.a_2;

import jc.j_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final a_2 ownerProvider;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
