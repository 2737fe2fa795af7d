/*
 * Hands a fragment's arguments bundle to a lazy navigation-args holder on demand. A missing bundle
 * is treated as an error rather than passed on as null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.pack;

import android.os.Bundle;
import android.support.v4.media.StringBuilders;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // The message is built as "Fragment <fragment's toString> has null arguments", so the
        // failing fragment can be identified.
        StringBuilder message = StringBuilders.create("Fragment ");
        message.append(this.$this_navArgs);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}
