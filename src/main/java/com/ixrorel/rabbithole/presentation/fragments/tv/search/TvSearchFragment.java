/*
 * Runs a Leanback search screen that sends each non-empty typed or submitted query to an
 * activity-scoped TvSearchViewModel, and hands rowsAdapter to Leanback as the results source.
 * onViewCreated does three things: it registers the fragment as the result provider, observes the
 * view model's videos with a FragmentObserver, and installs a click listener on the rows fragment.
 * The query field keeps the text most recently sent to the view model.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.lifecycle.ViewModelLazy;

import callbacks.FragmentObserver;

import com.ixrorel.rabbithole.presentation.activities.tv.search.TvSearchViewModel;

import handlers.SearchItemClickListener;

import kotlin.jvm.internal.Reflection;

import lazyhelpers.ViewModelFactories;
import lazyhelpers.ViewModelStores;

import leanbackui.BaseSearchFragment;

import listeners.SearchActivityListener;

import presenter.CardPresenter;

public final class TvSearchFragment extends BaseSearchFragment implements SearchSupportFragment.SearchResultProvider {
    public static final int INITIAL_INDEX = 0;
    public SearchActivityListener binding;

    public boolean ready;
    public String query = "";
    public final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new CardPresenter());
    /**
     * The view model comes from the activity's store and factory, so every holder of
     * TvSearchViewModel in the same activity store sees the same instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TvSearchViewModel.class), () -> ViewModelStores.requireActivityStore(this, "requireActivity()", "requireActivity().viewModelStore"), () -> ViewModelFactories.requireActivityFactory(this, "requireActivity()"));

    @Override
    public void onQueryTextChange(String newQuery) {
        // Null or empty text returns early, so clearing the box leaves query and the last posted
        // search unchanged.
        if (newQuery == null || newQuery.length() <= 0) {
            return;
        }

        search(newQuery);
    }

    @Override
    public void onQueryTextSubmit(String query) {
        if (query == null || query.length() <= 0) {
            return;
        }

        search(query);
    }

    public final void search(String query) {
        // postValue hands the value to the main thread later, so when several queries arrive
        // quickly, observers may see only the latest one.
        this.query = query;
        ((TvSearchViewModel) viewModel.getValue()).searchQuery.postValue(query);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Register this fragment as the search result provider.
        if (mProvider != this) {
            mProvider = this;
            // The pending callback is removed before posting, so at most one queued provider
            // registration runs even if this path repeats.
            mHandler.removeCallbacks(mSetSearchResultProvider);
            mHandler.post(mSetSearchResultProvider);
        }

        new Handler(Looper.getMainLooper());
        TvSearchViewModel viewModel = (TvSearchViewModel) this.viewModel.getValue();
        // The observer is tied to the view lifecycle, so it stops receiving videos once the
        // fragment's view is destroyed.
        viewModel.videos.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
        // Forward item clicks to the rows fragment.
        SearchItemClickListener listener = new SearchItemClickListener(this);
        if (listener != mOnItemViewClickedListener) {
            mOnItemViewClickedListener = listener;
            RowsSupportFragment browseFragment = this.mRowsSupportFragment;
            // If the rows fragment does not exist yet, the listener is only kept in
            // mOnItemViewClickedListener.
            if (browseFragment != null) {
                browseFragment.setOnItemViewClickedListener(listener);
            }
        }


    }


    @Override
    public ObjectAdapter getResultsAdapter() {
        // The same final adapter instance is returned on every call.
        return rowsAdapter;
    }


}
