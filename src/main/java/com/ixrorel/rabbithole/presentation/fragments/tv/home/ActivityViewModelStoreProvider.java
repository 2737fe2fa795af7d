package com.ixrorel.rabbithole.presentation.fragments.tv.home;

import activitystores.ActivityViewModelStores;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore so TvViewModel is shared across this activity's
 * fragments.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return ActivityViewModelStores.viewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
	}

	public ActivityViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
