/*
 * Supplies a fragment's argument Bundle on demand. DetailsFragment hands it to NavArgsLazy, so the
 * Bundle is only fetched when the navigation args are first read.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0<Bundle> {
    public final Fragment fragment;
    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Null arguments end in an IllegalStateException whose message names the fragment.
        StringBuilder message = b_2.a("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
