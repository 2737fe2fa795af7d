/*
 * Shows a profile page with name and email text views and a logout button, hosted as one page of a
 * leanback browse screen. The constructor creates the browse adapter wrapper and a lazy
 * TvViewModel from the activity's store. createBinding finds the three required views, and
 * onViewCreated observes the shared user data and wires the logout button. getMainFragmentAdapter
 * hands the wrapper to the browse host, and onCreate calls that host when one is attached.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.main.TvActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.main.TvViewModel;

import databinding.FragmentTvProfileBinding;

import events.LogoutClickListener;

import kotlin.jvm.internal.Reflection;

import profilescreen.BaseProfileFragment;

import userinfo.UserDataObserver;

public final class TvProfileFragment extends BaseProfileFragment implements BrowseSupportFragment.MainFragmentAdapterProvider {
    public static final int DEFAULT_INDEX = 0;
    public TvActivity activity;
    public final ProfileGuidanceState guidanceState;
    public final ViewModelLazy tvViewModel;

    /**
     * Wrapper that the browse fragment uses to host this page; it adds nothing to the base
     * adapter.
     */
    public static final class ProfileGuidanceState extends BrowseSupportFragment.MainFragmentAdapter<TvProfileFragment> {
        public ProfileGuidanceState(TvProfileFragment tvProfileFragment) {
            super(tvProfileFragment);
        }
    }

    public TvProfileFragment() {
        super(R.layout.fragment_tv_profile);
        this.guidanceState = new ProfileGuidanceState(this);
        this.tvViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TvViewModel.class), () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public final ViewBinding createBinding(View view) {
        // missingId is advanced before each lookup, so the exception names the first missing view;
        // if btnLogout is found but tvEmail is not, the message names tvEmail.
        int missingId = R.id.btnLogout;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnLogout);
        if (button != null) {
            missingId = R.id.tvEmail;
            TextView emailView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmail);
            if (emailView != null) {
                missingId = R.id.tvName;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    return new FragmentTvProfileBinding((LinearLayout) view, button, emailView, nameView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not a TvActivity the cast throws, the error is logged, and activity
        // stays null.
        try {
            this.activity = (TvActivity) context;
        } catch (Exception unused) {
            Log.e("TvProfileFragment", "onAttach: ");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getMainFragmentAdapter returns guidanceState, so the null check and both calls read the
        // same host; without a host, nothing is called.
        if (getMainFragmentAdapter().c != null) {
            this.guidanceState.c.b();
            this.guidanceState.c.a();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Using the view lifecycle owner removes the user-data observer when the view is
        // destroyed, and a recreated view registers a new one.
        super.onViewCreated(view, bundle);
        ((TvViewModel) this.tvViewModel.getValue()).userData.observe(getViewLifecycleOwner(), new UserDataObserver(this, 4));
        ViewBinding viewBinding = this.binding;
        ((FragmentTvProfileBinding) viewBinding).btnLogout.setOnClickListener(new LogoutClickListener(this, 1));
    }

    @Override
    public final BrowseSupportFragment.MainFragmentAdapter<?> getMainFragmentAdapter() {
        return this.guidanceState;
    }
}
