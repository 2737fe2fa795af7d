/*
 * Supplies the fragment's argument bundle to navArgsLazy in GoogleInAppPurchaseFragment. A null
 * bundle is not tolerated: invoke throws IllegalStateException naming the fragment, so reading the
 * args of a fragment opened without arguments fails at once.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.google;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class ArgumentsProvider extends j_2 implements a_2 {
    public final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment $receiver) {
        super(0);
        this.$this_navArgs = $receiver;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
