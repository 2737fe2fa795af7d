package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner on every call and returns its ViewModelStore, which is checked for non-null.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Function0 ownerProducer;

	@Override
	public final Object invoke() {
		// ownerProducer must return a t0_2, or a ClassCastException follows.
		s0_2 viewModelStore = ((t0_2) ownerProducer.invoke()).getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
		return viewModelStore;
	}

	public ViewModelStoreProvider(Function0 producer) {
		super(0);
		ownerProducer = producer;
	}
}
