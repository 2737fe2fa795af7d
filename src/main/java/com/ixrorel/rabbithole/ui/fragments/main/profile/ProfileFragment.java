/*
 * Shows a profile screen made of tabs over a ViewPager2. The view model comes from the host
 * activity's store and default factory, so it is shared with the activity and other fragments that
 * request it the same way. On view creation a new pager adapter is built and set on the pager. A
 * TabLayoutMediator then links the tab layout to the pager, with ProfileTabStrategy configuring
 * each tab.
 */
package com.ixrorel.rabbithole.ui.fragments.main.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ViewBindingHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.rabbithole.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.FragmentProfileBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import profilescreen.BaseProfileFragment;
import profilescreen.ProfilePagerAdapter;

import tabconfig.ProfileTabStrategy;

public final class ProfileFragment extends BaseProfileFragment {

    public static final int DEFAULT_TAB = 0;
    public final Lazy profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelFactoryProvider(this)
    );
    public ProfilePagerAdapter profilePagerAdapter;

    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Checks tabProfile, then viewPager. id holds the one being checked, so a missing pager
        // gives an exception naming R.id.viewPager. The root must be a ConstraintLayout.
        int id = R.id.tabProfile;
        TabLayout tabLayout = (TabLayout) ViewBindingHelper.findChildViewById(view, R.id.tabProfile);
        if(tabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindingHelper.findChildViewById(view, R.id.viewPager);
            if(viewPager2 != null) {
                return new FragmentProfileBinding((ConstraintLayout) view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter is built each time the view is created, replacing any earlier one.
        this.profilePagerAdapter = new ProfilePagerAdapter(this);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewPager2 viewPager2 = ((FragmentProfileBinding) binding).viewPager;
        ProfilePagerAdapter profilePagerAdapter = this.profilePagerAdapter;
        // Just assigned above, so this branch is the one taken.
        if(profilePagerAdapter != null) {
            viewPager2.setAdapter(profilePagerAdapter);
            ViewBinding tabBinding = this.binding;
            Intrinsics.checkNotNull(tabBinding);
            TabLayout tabLayout = ((FragmentProfileBinding) tabBinding).tabProfile;
            ViewBinding pagerBinding = this.binding;
            Intrinsics.checkNotNull(pagerBinding);
            // attach() must follow setAdapter, because TabLayoutMediator throws
            // IllegalStateException when the pager has no adapter and builds its tabs from the
            // adapter's items.
            new TabLayoutMediator(tabLayout, ((FragmentProfileBinding) pagerBinding).viewPager, new ProfileTabStrategy(this)).attach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profilePagerAdapter");
        throw null;
    }
}
