/*
 * Supplies a fragment's arguments Bundle on demand for lazy readers such as NavArgsLazy, and fails
 * rather than returning null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.gp;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A null Bundle ends in IllegalStateException whose message embeds the fragment's
        // toString, so callers never receive null.
        throw new IllegalStateException(b_2.a("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
