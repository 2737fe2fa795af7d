/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store, throwing if the store is null.
 * DetailsFragment wraps a FragmentOwnerProvider in it, so its view model lives in the fragment's
 * own store.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;


    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
