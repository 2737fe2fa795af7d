/*
 * Returns the fragment's arguments Bundle when invoked, for NavArgsLazy to read; if the fragment
 * has no arguments, it throws an IllegalStateException whose message includes the fragment.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.bkash;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import ic.a_2;

import jc.j_2;

public final class ArgumentsProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = b_2.a("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}
