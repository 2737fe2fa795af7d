/*
 * Builds the home screen from a view with an image slider, a progress indicator and a
 * video-section list, all inside a swipe-refresh layout. The MainViewModel comes from the host
 * activity's store, so its data outlives this fragment's views. On each view creation,
 * onViewCreated seeds a new slider adapter from the sliders list and configures the slider. It
 * then calls observeViewModel and attaches listener objects that each receive the fragment.
 * onResume runs a subscription check only when UserFactory supplies a request. userFactory and
 * videoSectionAdapter must be assigned before the view is created, because their getters end in an
 * exception when the field is null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ImageSliderAdapter;
import adapters.VideoSectionAdapter;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.Slider;
import com.ixrorel.rabbithole.data.network.request.UserSubscriptionRequest;
import com.ixrorel.rabbithole.ui.activities.main.MainViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import databinding.FragmentHomeBinding;

import db.e_2;

import homescreen.BaseHomeFragment;
import homescreen.CategoryClickListener;
import homescreen.HomeRefreshListener;
import homescreen.LockedVideoClickListener;
import homescreen.SliderClickListener;
import homescreen.VideoClickListener;

import java.util.ArrayList;
import java.util.List;

import jc.t_2;

import observers.VideoSectionObserver;

import subscription.SubscriptionStatusObserver;

import utils.UserFactory;

import viewmodel.CheckSubscriptionTask;
import viewmodel.HomeContentObserver;
import viewmodel.LoadHomeContentTask;
import viewmodel.SliderObserver;

import xb.d_2;

public final class HomeFragment extends BaseHomeFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Not assigned anywhere in this class; getUserFactory requires it to be set before
     * onViewCreated or onResume use it.
     */
    public UserFactory userFactory;

    /**
     * Must be assigned before onViewCreated, which attaches it to the RecyclerView and sets its
     * click listeners.
     */
    public VideoSectionAdapter videoSectionAdapter;

    public ImageSliderAdapter imageSliderAdapter;

    /**
     * Lives as long as the fragment rather than its view, so a recreated view's slider adapter is
     * seeded from whatever this list holds at that time.
     */
    public final List<Slider> sliders = new ArrayList<>();

    /**
     * Created lazily on the first getValue; the two providers make the activity own the store and
     * the factory, so each HomeFragment instance in the same activity gets the same MainViewModel.
     */
    public final d_2 viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, t_2.a(MainViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public u1.a_2 createBinding(View view) {
        // missingId is updated before each lookup, so a null result reports the first view that is
        // absent; if imageSlider is found but piHome is not, the message names piHome.
        int missingId = R.id.imageSlider;
        SliderView sliderView = (SliderView) androidx.appcompat.widget.h_2.d(view, R.id.imageSlider);
        if (sliderView != null) {
            missingId = R.id.piHome;
            LinearProgressIndicator indicator = (LinearProgressIndicator) androidx.appcompat.widget.h_2.d(view, R.id.piHome);
            if (indicator != null) {
                missingId = R.id.rvVideoSections;
                RecyclerView recyclerView = (RecyclerView) androidx.appcompat.widget.h_2.d(view, R.id.rvVideoSections);
                if (recyclerView != null) {
                    // The root view itself is the SwipeRefreshLayout and is passed twice, once as
                    // the binding root and once as the refresh layout.
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                    return new FragmentHomeBinding(layout, sliderView, indicator, recyclerView, layout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no request, the subscription check is skipped entirely and no observer is
        // registered for this resume.
        UserSubscriptionRequest request = getUserFactory().getSubscriptionRequest();
        if (request != null) {
            MainViewModel viewModel = getViewModel();
            // CheckSubscriptionTask gets the shared view model and the request, and
            // SubscriptionStatusObserver gets this fragment together with the view's lifecycle
            // owner, so this step runs again on every resume.
            h.d_2.p(null, 0L, new CheckSubscriptionTask(viewModel, request, null), 3).e(getViewLifecycleOwner(), new SubscriptionStatusObserver(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new adapter is made for every view, so anything the previous view's adapter held is
        // replaced by the contents of sliders.
        this.imageSliderAdapter = new ImageSliderAdapter(getUserFactory());
        ImageSliderAdapter adapter = getImageSliderAdapter();
        List<Slider> list = this.sliders;
        // The adapter's list is cleared before copying, so the slider holds exactly the fragment's
        // current slider entries and no duplicates.
        adapter.sliders.clear();
        adapter.sliders.addAll(list);
        adapter.i();
        SliderView sliderView = ((FragmentHomeBinding) binding).imageSlider;
        sliderView.setSliderAdapter(getImageSliderAdapter());
        sliderView.setIndicatorAnimation(e_2.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorUnselectedColor(-7829368);
        sliderView.setIndicatorSelectedColor(-1);
        sliderView.setScrollTimeInSec(4);
        // restart the slider's auto cycle with the new scroll time
        sliderView.f.removeCallbacks(sliderView);
        sliderView.f.postDelayed(sliderView, sliderView.j);
        // Observers are registered before the click listeners are set; listeners set afterwards
        // still apply to the same adapter instances.
        observeViewModel();
        getImageSliderAdapter().onSliderClick = new SliderClickListener(this);
        ((FragmentHomeBinding) binding).rvVideoSections.setAdapter(getVideoSectionAdapter());
        getVideoSectionAdapter().onVideoClick = new VideoClickListener(this);
        getVideoSectionAdapter().onCategoryClick = new CategoryClickListener(this);
        getVideoSectionAdapter().onLockedVideoClick = new LockedVideoClickListener(this);
        ((FragmentHomeBinding) binding).swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    public final ImageSliderAdapter getImageSliderAdapter() {
        ImageSliderAdapter adapter = this.imageSliderAdapter;
        if (adapter != null) {
            return adapter;
        }
        // If the method here returns, throw null still raises a NullPointerException, so an unset
        // adapter never yields null to callers.
        jc.i_2.m("imageSliderAdapter");
        throw null;
    }

    public final UserFactory getUserFactory() {
        UserFactory factory = this.userFactory;
        if (factory != null) {
            return factory;
        }
        jc.i_2.m("userFactory");
        throw null;
    }

    public final VideoSectionAdapter getVideoSectionAdapter() {
        VideoSectionAdapter adapter = this.videoSectionAdapter;
        if (adapter != null) {
            return adapter;
        }
        jc.i_2.m("videoSectionAdapter");
        throw null;
    }

    public MainViewModel getViewModel() {
        // The first call triggers the lazy lookup described on the viewModel field; later calls
        // return the same instance.
        return (MainViewModel) this.viewModel.getValue();
    }

    public final void navigateToDetails(int categoryId, int videoId) {
        NavController controller = NavHostFragment.findNavController(this);
        Bundle bundle = new Bundle();
        // The details destination reads these two argument keys, so they must match what that
        // screen expects.
        bundle.putInt("arg_cat_id", categoryId);
        bundle.putInt("arg_video_id", videoId);
        controller.navigate(R.id.action_homeFragment_to_detailsFragment, bundle, null);
    }

    public final void navigateToSubscriptionFailure() {
        // Names homeFragment as the non-inclusive pop-up-to target, so going back from the failure
        // screen returns to home.
        NavOptions options = new NavOptions(false, R.id.homeFragment, false, -1, -1, -1, -1);
        NavController controller = NavHostFragment.findNavController(this);
        controller.navigate(R.id.subscriptionFailureFragment, h.d_2.c(), options);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void notifyVideoSectionsChanged() {
        getVideoSectionAdapter().notifyDataSetChanged();
    }

    /**
     * Called from onViewCreated, so every new view registers fresh observers bound to
     * getViewLifecycleOwner() rather than the fragment's own lifecycle.
     */
    public final void observeViewModel() {
        getViewModel().sliderData.e(getViewLifecycleOwner(), new SliderObserver(this));
        getViewModel().videoSectionData.e(getViewLifecycleOwner(), new VideoSectionObserver(this));
        MainViewModel model = getViewModel();
        // LoadHomeContentTask runs again for each new view, and its result goes to
        // HomeContentObserver together with this fragment.
        h.d_2.p(null, 0L, new LoadHomeContentTask(model, null), 3).e(getViewLifecycleOwner(), new HomeContentObserver(this));
    }
}
