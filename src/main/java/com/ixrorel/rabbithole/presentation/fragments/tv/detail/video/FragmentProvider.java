/*
 * Returns, on each call, the fragment it was built with; TvVideoDetailFragment wraps one in
 * ViewModelStoreProvider so its own view model store comes from the fragment itself.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment;
	}
}
