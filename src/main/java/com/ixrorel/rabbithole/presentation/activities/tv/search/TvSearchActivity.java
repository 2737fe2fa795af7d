/*
 * Hosts the TV search fragment and returns the chosen video to the activity that started it. On
 * first creation the fragment is created, given this activity as its listener and placed in the
 * binding's root frame. When the fragment reports a video through returnVideo, its id and content
 * type go back as RESULT_OK extras. Both the system back and the back key go through
 * onBackPressed. While the keyboard is visible, back hands the frame to a helper; otherwise it
 * cancels with an empty result intent.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.presentation.fragments.tv.search.TvSearchFragment;

import databinding.ActivityTvSearchBinding;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.SearchActivityListener;

import xg.e0_2;

public final class TvSearchActivity extends Hilt_TvSearchActivity
        implements SearchActivityListener
{
    public TvSearchFragment searchFragment;

    public TvSearchActivity() {
        // View model producers are built here, but the results are not kept.
        new TvSearchActivity$a(this);
        Reflection.getOrCreateKotlinClass(TvSearchViewModel.class);
        new TvSearchActivity$b(this);
    }

    @Override
    public final void returnVideo(final Video video) {
        // Callers read the result under the keys video_id and type. setResult must come before
        // finish for the extras to be delivered.
        final Bundle bundle = BundleKt.bundleOf(new Pair[] { new Pair("video_id", ((Object)video.getVideoId())), new Pair("type", ((Object)video.getContentType())) });
        final Intent intent = new Intent();
        intent.putExtras(bundle);
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public final ViewBinding inflateBinding(final LayoutInflater layoutInflater) {
        // The layout is inflated with no parent, and its root must be a FrameLayout. That root is
        // passed as both the binding root and searchBrowseFragment, so the fragment container is
        // the root view itself.
        final View view = layoutInflater.inflate(R.layout.activity_tv_search, null, false);
        Objects.requireNonNull(view, "rootView");
        final FrameLayout layout = (FrameLayout) view;
        return new ActivityTvSearchBinding(layout, layout);
    }

    @Override
    public final void onBackPressed() {
        final ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        final View searchBrowseFragment = ((ActivityTvSearchBinding)binding).searchBrowseFragment;
        // Back while the IME (inset type 8) is visible does not leave the activity.
        if (WindowInsetsCompat.toWindowInsetsCompat(searchBrowseFragment.getRootWindowInsets(), null).isVisible(8)) {
            final ViewBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            final FrameLayout searchBrowseFragment2 = ((ActivityTvSearchBinding)binding2).searchBrowseFragment;
            e0_2.j(searchBrowseFragment2);
        }
        else {
            // When the keyboard is not visible, back returns RESULT_CANCELED (0) with an empty
            // intent and then runs the default back handling.
            this.setResult(0, new Intent());
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // This runs only on first creation. After a configuration change the fragment manager
        // restores the fragment itself, and searchFragment is not reassigned here.
        if (bundle == null) {
            this.searchFragment = new TvSearchFragment();
            final TvSearchFragment searchFragment = this.searchFragment;
            // The listener is set before the transaction, so the fragment already has it when it
            // is attached.
            searchFragment.listener = this;
            final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            final FragmentTransaction transaction = new BackStackRecord(supportFragmentManager);
            final ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Because of how inflateBinding builds the binding, this id is the root frame's own
            // id.
            final int id = ((ActivityTvSearchBinding)binding).searchBrowseFragment.getId();
            final TvSearchFragment searchFragment2 = this.searchFragment;
            transaction.g(id, searchFragment2);
            transaction.e();
        }
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        // Every key code is logged at error level before it is dispatched.
        Log.e("TvSearchActivity", "onKeyDown: " + n);
        // Key code 4 is KEYCODE_BACK. It is consumed here and routed to onBackPressed so that the
        // keyboard check applies; other keys keep the default handling.
        if (n != 4) {
            return super.onKeyDown(n, keyEvent);
        }
        this.onBackPressed();
        return true;
    }

    @Override
    public final boolean onSearchRequested() {
        final TvSearchFragment searchFragment = this.searchFragment;
        if (searchFragment != null && searchFragment.rowsAdapter.h() > 0) {
            final boolean ready = searchFragment.resultsFound;
        }
        // The return value always comes from the superclass.
        return super.onSearchRequested();
    }
}
