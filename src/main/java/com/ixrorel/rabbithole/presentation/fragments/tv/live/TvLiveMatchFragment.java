/*
 * Shows live-match rows in a leanback browse page. onCreate attaches an adapter whose rows are
 * drawn by LiveMatchRowPresenter, observes channel details from the repository of the
 * fragment-scoped TvLiveMatchViewModel, installs a LiveMatchItemListener, and finally calls the
 * browse host when one is set. TvLiveMatchViewModel lives in this fragment's own store, while
 * TvViewModel comes from the activity's store and is shared with other screens.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.live;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.ViewModelLazy;

import com.ixrorel.rabbithole.presentation.activities.tv.main.TvViewModel;

import common.ChannelDetailObserver;

import kotlin.jvm.internal.Reflection;

import lg.p;

import livematch.BaseLiveMatchFragment;

import presenter.LiveMatchRowPresenter;

import shared.LiveMatchItemListener;

public final class TvLiveMatchFragment extends BaseLiveMatchFragment {
    public static final int DEFAULT_INDEX = 0;
    public final ViewModelLazy matchViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(TvLiveMatchViewModel.class), () -> getViewModelStore(), null);
    public final ViewModelLazy tvViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(TvViewModel.class), () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory());
    public final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new LiveMatchRowPresenter());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The channel-detail observer below is bound to this fragment's lifecycle, so it only gets
        // updates while the fragment is started and is removed when the fragment is destroyed.
        setAdapter(this.rowsAdapter);
        ((TvLiveMatchViewModel) this.matchViewModel.getValue()).repository.getChannelDetail(p.e).observe(this, new ChannelDetailObserver(this, 1));
        v(new LiveMatchItemListener(this));
        if (getMainFragmentAdapter().c != null) {
            BrowseSupportFragment.FragmentHost fragmentHost = getMainFragmentAdapter().c;
            getMainFragmentAdapter();
            // Tells the hosting browse fragment about this page.
            fragmentHost.a();
        }
    }
}
