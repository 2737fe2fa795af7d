/*
 * Wraps a fragment as a no-argument function returning it, so owner-producer code such as
 * ViewModelStoreGetter can obtain it lazily.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.gp;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
