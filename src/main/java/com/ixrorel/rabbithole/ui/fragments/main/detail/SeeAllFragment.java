/*
 * Shows a grid of videos for one section id and video type, both taken from the navigation
 * arguments. The constructor only sets up lazy values, and the arguments, the section id, the
 * video type and the view model from the activity's store are resolved when first read, which
 * happens in onViewCreated once the fragment is attached. bindView looks up the layout's four
 * views to build the binding. onViewCreated then gives the list a screen-width grid and the
 * assigned adapter, wires the favourite and item-click listeners, and passes a live data built
 * from a SeeAllVideosBlock over the view model and both arguments, along with the view lifecycle
 * owner and a SeeAllObserver.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.h_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SeeAllAdapter;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.ui.activities.main.MainViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import common.SeeAllVideosBlock;

import core.LazyValue;

import databinding.FragmentSeeAllBinding;

import delegates.LazyFactory;

import functions.NoArgFunction;

import java.util.Objects;

import jvm.Checks;
import jvm.ClassReferences;
import jvm.LambdaBase;

import livedata.LiveDataBuilder;

import seeall.SeeAllFavouriteListener;
import seeall.SeeAllFragmentArgs;
import seeall.SeeAllFragmentBase;
import seeall.SeeAllItemClickListener;
import seeall.SeeAllObserver;

import viewbinding.Binding;

public final class SeeAllFragment extends SeeAllFragmentBase {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Must be assigned from outside before onViewCreated runs, because getSeeAllAdapter throws
     * while it is null.
     */
    public SeeAllAdapter seeAllAdapter;

    /**
     * Parses SeeAllFragmentArgs on first getValue from the bundle that ArgumentsProducer returns,
     * and keeps the result, so sectionId and videoType both read the same parsed arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(ClassReferences.of(SeeAllFragmentArgs.class), new ArgumentsProducer());

    /**
     * Resolved against the activity's ViewModelStore, so any fragment of the same activity that
     * asks for MainViewModel this way gets the same instance.
     */
    public final LazyValue viewModel;

    public final LazyValue sectionId;

    public final LazyValue videoType;

    /** Reads the navigation arguments of this fragment. */
    public final class ArgumentsProducer extends LambdaBase implements NoArgFunction {

        ArgumentsProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Fails fast with an IllegalStateException naming this fragment when it was created
            // without arguments, so argument parsing never receives a null bundle.
            Bundle arguments = SeeAllFragment.this.getArguments();
            if (arguments == null) {
                throw new IllegalStateException(
                        android.support.v4.media.b_2.a("Fragment ").append(SeeAllFragment.this).append(" has null arguments").toString());
            }
            return arguments;
        }
    }

    /** Builds a grid whose column count follows the screen width (one column per 120dp). */
    public final class GridLayoutManagerProvider extends LambdaBase implements NoArgFunction {

        GridLayoutManagerProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context requireContext = SeeAllFragment.this.requireContext();
            Activity requireActivity = SeeAllFragment.this.requireActivity();
            Checks.checkValueNotNull(requireActivity, "requireActivity()");
            Checks.checkParameterNotNull(requireActivity, "<this>");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Pixel width divided by density gives the width in dp, and the cast truncates after
            // dividing by 120. For example, 1080px at density 2.625 is about 411dp, and 411 / 120
            // is 3.43, which gives 3 columns. Below 120dp the result is 0, which GridLayoutManager
            // rejects as a span count.
            float density = displayMetrics.density;
            return new GridLayoutManager(requireContext, (int) (displayMetrics.widthPixels / density / 120));
        }
    }

    public final class SectionIdProducer extends LambdaBase implements NoArgFunction {

        SectionIdProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Boxed to Integer because the lazy holds Object, and onViewCreated unboxes it through
            // Number.
            return Integer.valueOf(((SeeAllFragmentArgs) SeeAllFragment.this.navArgs.getValue()).sectionId);
        }
    }

    public final class VideoTypeProducer extends LambdaBase implements NoArgFunction {

        VideoTypeProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ((SeeAllFragmentArgs) SeeAllFragment.this.navArgs.getValue()).videoType;
        }
    }

    public final class ActivityViewModelStoreProducer extends LambdaBase implements NoArgFunction {

        ActivityViewModelStoreProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Runs when viewModel is first resolved, and requireActivity throws if the fragment is
            // not attached at that moment.
            ComponentActivity activity = SeeAllFragment.this.requireActivity();
            Checks.checkValueNotNull(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Checks.checkValueNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    public final class ActivityViewModelFactoryProducer extends LambdaBase implements NoArgFunction {

        ActivityViewModelFactoryProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = SeeAllFragment.this.requireActivity();
            Checks.checkValueNotNull(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Built once per fragment instance on first access, not at construction, because it needs an
     * attached activity. onViewCreated builds a fresh manager for each view instead.
     */
    public final LazyValue gridLayoutManager;

    /**
     * Returns the adapter, or throws through throwUninitializedProperty when seeAllAdapter has not
     * been assigned yet.
     */
    public final SeeAllAdapter getSeeAllAdapter() {
        SeeAllAdapter adapter = this.seeAllAdapter;
        if (adapter != null) {
            return adapter;
        }
        Checks.throwUninitializedProperty("seeAllAdapter");
        throw null;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The inherited binding must be non-null here, and it is cast to the layout's binding type
        // to reach rvSeeAll.
        Binding currentBinding = binding;
        Checks.checkNotNull(currentBinding);
        RecyclerView recyclerView = ((FragmentSeeAllBinding) currentBinding).rvSeeAll;
        // Builds a new manager on each call instead of reading the gridLayoutManager lazy, so the
        // column count is measured again for every new view, for example after a rotation
        // recreates it.
        recyclerView.setLayoutManager((GridLayoutManager) new GridLayoutManagerProvider().invoke());
        recyclerView.setAdapter(getSeeAllAdapter());
        SeeAllAdapter seeAllAdapter = getSeeAllAdapter();
        // The favourite listener is null-checked and written straight into the adapter's field,
        // while the click listener goes through a setter.
        SeeAllFavouriteListener listener = new SeeAllFavouriteListener(this);
        Checks.checkParameterNotNull(listener, "favouriteListener");
        seeAllAdapter.favouriteListener = listener;
        getSeeAllAdapter().setItemClickListener(new SeeAllItemClickListener(this));
        // These reads resolve the view model and the navigation arguments if they have not been
        // resolved yet, so a fragment without arguments fails here through ArgumentsProducer.
        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
        int number = ((Number) this.sectionId.getValue()).intValue();
        String videoType = (String) this.videoType.getValue();
        Objects.requireNonNull(mainViewModel);
        Checks.checkParameterNotNull(videoType, "videoType");
        // The view's lifecycle owner is passed, not the fragment itself, together with
        // SeeAllObserver, and the block gets the unboxed section id and the null-checked video
        // type.
        LiveDataBuilder.liveData(null, 0L, new SeeAllVideosBlock(mainViewModel, number, videoType, 0, null), 3).e(getViewLifecycleOwner(), new SeeAllObserver(this));
    }

    public SeeAllFragment() {
        super(R.layout.fragment_see_all);

        this.sectionId = LazyFactory.create(new SectionIdProducer());

        this.videoType = LazyFactory.create(new VideoTypeProducer());

        this.gridLayoutManager = LazyFactory.create(new GridLayoutManagerProvider());

        // Both the store and the factory come from the activity, so the view model lives in the
        // activity's store rather than this fragment's.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, ClassReferences.of(MainViewModel.class), new ActivityViewModelStoreProducer(), new ActivityViewModelFactoryProducer());
    }

    @Override
    public Binding bindView(View view) {
        Checks.checkParameterNotNull(view, "view");
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // message names that view. For example, if pbSeeAll exists but piSeeAll does not, the
        // exception reports piSeeAll's resource name.
        int missingId = R.id.pbSeeAll;
        ProgressBar progressBar = (ProgressBar) h_2.d(view, R.id.pbSeeAll);
        if (progressBar != null) {
            missingId = R.id.piSeeAll;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) h_2.d(view, R.id.piSeeAll);
            if (linearProgressIndicator != null) {
                missingId = R.id.rvSeeAll;
                RecyclerView recyclerView = (RecyclerView) h_2.d(view, R.id.rvSeeAll);
                if (recyclerView != null) {
                    missingId = R.id.tvSeeAllTitle;
                    MaterialTextView materialTextView = (MaterialTextView) h_2.d(view, R.id.tvSeeAllTitle);
                    if (materialTextView != null) {
                        // The root view itself is cast to RelativeLayout, so the layout's root
                        // must be one.
                        return new FragmentSeeAllBinding((RelativeLayout) view, progressBar, linearProgressIndicator, recyclerView, materialTextView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
