/*
 * Search screen that shows video results in a three-column grid. onCreate wires the back button, a
 * text watcher on the search field, a scroll listener, and the adapter's favourite and item-click
 * listeners, and each of these is given this activity. searchVideos reads the current page, runs a
 * SearchVideosBlock with the view model and hands what it emits to a ResultObserver tied to this
 * activity's lifecycle. results, currentPage and scrollOffset are public state on the activity,
 * and searchVideos reads currentPage on each call.
 */
package com.ixrorel.rabbithole.ui.activities.search;

import adapters.SearchAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.ViewFinder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivitySearchBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.Video;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import coroutinelivedata.LiveDataBuilders;

import java.util.ArrayList;
import java.util.List;

import kotlincore.Lazy;

import kotlininternal.Reflection;

import listeners.BackClickListener;
import listeners.ResultObserver;

import searchui.FavouriteListener;
import searchui.ItemClickListener;
import searchui.ScrollListener;
import searchui.SearchTextWatcher;
import searchui.SearchVideosBlock;

public class SearchActivity extends Hilt_SearchActivity<ActivitySearchBinding> {

    /**
     * Created on first getValue from this activity's ViewModelStore and the Hilt-wrapped default
     * factory, so the same SearchViewModel survives configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            () -> SearchActivity.this.getViewModelStore(),
            () -> SearchActivity.this.getDefaultViewModelProviderFactory());

    public final List<Video> results = new ArrayList<>();

    public static final int INITIAL_VALUE = 0;

    public GridLayoutManager layoutManager;

    public int scrollOffset = INITIAL_VALUE;

    public int currentPage = INITIAL_VALUE;


    public SearchAdapter searchAdapter;

    public SearchAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    public ActivitySearchBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_search, null, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // reports the first missing one. For example, if etSearch is found but ivBack is not, id
        // is R.id.ivBack and the message names ivBack.
        int id = R.id.etSearch;
        TextInputEditText etSearch = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etSearch);
        if (etSearch != null) {
            id = R.id.ivBack;
            ShapeableImageView ivBack = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                id = R.id.piSearch;
                LinearProgressIndicator piSearch = (LinearProgressIndicator) ViewFinder.findChildViewById(view, R.id.piSearch);
                if (piSearch != null) {
                    id = R.id.rvSearch;
                    RecyclerView rvSearch = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvSearch);
                    if (rvSearch != null) {
                        return new ActivitySearchBinding((ConstraintLayout) view, etSearch, ivBack, piSearch, rvSearch);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        binding.etSearch.requestFocus();


        // Three columns; the layout manager is set before the adapter and kept in a field for
        // other code that needs it.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        binding.rvSearch.setLayoutManager(layoutManager);
        // searchAdapter must already be set when onCreate runs, because the lines below
        // dereference it.
        binding.rvSearch.setAdapter(getSearchAdapter());

        // Each creation starts with an empty result list.
        results.clear();
        binding.rvSearch.addOnScrollListener(new ScrollListener(this));
        getSearchAdapter().favouriteListener = new FavouriteListener(this);
        getSearchAdapter().setItemClickListener(new ItemClickListener(this));

    }

    public static void searchVideos(SearchActivity activity, String query) {
        SearchViewModel viewModel = (SearchViewModel) activity.viewModel.getValue();
        // The page is read once per call, so a later change to currentPage affects only the next
        // search.
        int page = activity.currentPage;
        // Every call builds a new LiveData and a new observer bound to the activity, and that
        // observer stops receiving once the activity is destroyed.
        LiveDataBuilders.liveData(null, 0L, new SearchVideosBlock(viewModel, query, page, null), 3)
                .observe(activity, new ResultObserver(activity));
    }
}
