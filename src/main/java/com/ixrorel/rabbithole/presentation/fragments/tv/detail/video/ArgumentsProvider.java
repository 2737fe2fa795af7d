/*
 * Supplies the fragment's arguments Bundle to the navArgs holder built in TvVideoDetailFragment's
 * constructor. It returns the Bundle as is when present and throws IllegalStateException naming
 * the fragment when getArguments() gives null.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		Bundle arguments = fragment.getArguments();
		if (arguments != null) {
			return arguments;
		}
		throw new IllegalStateException("Fragment " + fragment + " has null arguments");
	}

	public ArgumentsProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
