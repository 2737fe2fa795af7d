/*
 * Zero-argument function that returns the fragment it was built with. The subscription screen
 * passes it to ViewModelStoreProducer so its view model is scoped to that fragment.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.pack;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
