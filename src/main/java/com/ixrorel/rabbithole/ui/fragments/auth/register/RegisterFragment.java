/*
 * Supplies the registration screen's layout resource to BaseFragment and wraps the inflated root
 * view in its generated binding.
 */
package com.ixrorel.rabbithole.ui.fragments.auth.register;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;

import base.BaseFragment;

import databinding.RegisterFragmentBinding;

public final class RegisterFragment extends BaseFragment {

    public RegisterFragment() {
        super(R.layout.register_fragment);
    }

    @Override
    public ViewBinding createBinding(View view) {
        // The cast assumes the layout's root is a FrameLayout and throws ClassCastException if it
        // is not.
        return new RegisterFragmentBinding((FrameLayout) view);
    }
}
