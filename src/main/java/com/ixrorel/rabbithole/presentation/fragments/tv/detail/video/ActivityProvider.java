/*
 * Wraps a fragment as a no-argument Kotlin function whose each call returns
 * ActivityViewModelFactories.viewModelFactory for it; TvVideoDetailFragment passes one as the
 * final argument when it sets up tvViewModel.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import activitystores.ActivityViewModelFactories;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return ActivityViewModelFactories.viewModelFactory(fragment, "requireActivity()");
	}

	public ActivityProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
