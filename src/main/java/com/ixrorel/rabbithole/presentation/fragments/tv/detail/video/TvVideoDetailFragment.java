/*
 * Shows a TV detail screen for one video and can navigate to playback for it. The constructor sets
 * up three holders: viewModel through the fragment's own store, tvViewModel through the activity
 * providers, and navArgs fed by ArgumentsProvider. onCreate reads videoId and videoType from the
 * arguments, asks TvVideoDetailViewModel for the details, builds the adapters, click listener and
 * observers, then installs the adapter. openPlayback later reads all four video fields; this class
 * never sets videoUrl or videoTitle beyond their empty defaults.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.e0_2;
import androidx.leanback.app.a0_2;
import androidx.leanback.app.q_2;
import androidx.leanback.widget.d_2;
import androidx.lifecycle.q0_2;
import androidx.navigation.NavController;
import androidx.navigation.e_2;

import com.ixrorel.rabbithole.presentation.activities.tv.main.TvViewModel;
import com.ixrorel.rabbithole.util.UserFactory;

import detailobservers.VideoDetailObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lifecycleobservers.SectionsObserver;

import videodetail.BaseTvVideoDetailFragment;
import videodetail.TvVideoDetailFragmentArgs;
import videodetail.TvVideoDetailItemClickListener;

public final class TvVideoDetailFragment extends BaseTvVideoDetailFragment {

	public final DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Stays null until assigned from outside; getUserFactory throws until then.
	 */
	public UserFactory userFactory;
	public final q0_2 viewModel;
	public final q0_2 tvViewModel;
	public final e_2<TvVideoDetailFragmentArgs> navArgs;
	public int videoId;
	/**
	 * The three strings start empty rather than null, so the not-null checks in openPlayback pass
	 * even before any value is assigned.
	 */
	public String videoType = "";
	public String videoUrl = "";
	public String videoTitle = "";
	public d_2 adapter;
	public q_2 presenter;
	public androidx.leanback.widget.j_2 rowAdapter;

	public TvVideoDetailFragment() {
		FragmentProvider fragmentProvider = new FragmentProvider(this);

		// The store comes from ViewModelStoreProvider around FragmentProvider, so this view model
		// is kept in this fragment's store, and no factory producer is passed.
		viewModel = (q0_2) e0_2.a(this, Reflection.getOrCreateKotlinClass(TvVideoDetailViewModel.class),
				new ViewModelStoreProvider(fragmentProvider), null);


		tvViewModel = (q0_2) e0_2.a(this, Reflection.getOrCreateKotlinClass(TvViewModel.class),
				new ActivityViewModelStoreProvider(this),
				new ActivityProvider(this));


		navArgs = new e_2<>(Reflection.getOrCreateKotlinClass(TvVideoDetailFragmentArgs.class),
				new ArgumentsProvider(this));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		displayMetrics.setTo(getResources().getDisplayMetrics());
		// videoId is read before videoType and both before the details request below; if the
		// fragment has no arguments, ArgumentsProvider throws IllegalStateException when asked for
		// them.
		videoId = navArgs.getValue().videoId;
		videoType = navArgs.getValue().videoType;
		getViewModel().getVideoDetails(videoId, videoType);

		// A new presenter and a new pair of adapters are built on every onCreate; adapter wraps
		// rowAdapter, so both refer to the same rows.
		presenter = new q_2(this);
		rowAdapter = new androidx.leanback.widget.j_2();
		adapter = new d_2(rowAdapter);

		TvVideoDetailItemClickListener item = new TvVideoDetailItemClickListener(this);
		// The listener is stored in a0 only when it differs from the current one, and forwarded
		// with v only when X is non-null.
		if (a0 != item) {
			a0 = item;
			a0_2 fragment = X;
			if (fragment != null) {
				fragment.v(item);
			}
		}

		// Both observers use this fragment as lifecycle owner, so they follow the fragment's
		// lifecycle rather than its view's.
		getViewModel().seasonSections.observe(this,
				new SectionsObserver(this, 2));
		getViewModel().videoDetail.observe(this,
				new VideoDetailObserver(this, 3));
		// Runs last, after the adapter, listener and observers exist.
		t(adapter);
	}

	// Subscribers go to playback; logged-in users without a subscription signal the shared TV view model.
	public final void openPlayback() {
		// A user who is not logged in gets no reaction at all.
		if (getUserFactory().hasLoggedIn()) {
			if (getUserFactory().hasSubscription()) {
				int videoId = this.videoId;
				String videoType = this.videoType;
				String videoUrl = this.videoUrl;
				String videoTitle = this.videoTitle;
				NavController controller = androidx.appcompat.widget.k_2.m(this);
				// Each check throws if its value is null; with the empty defaults they pass.
				Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
				Intrinsics.checkNotNullParameter(videoType, "videoType");
				Intrinsics.checkNotNullParameter(videoTitle, "videoTitle");
				// For example, videoId 42 with type "movie" and empty url and title gives
				// video_id=42, video_url="", video_type="movie", video_title="", and
				// channel_base_url is always the empty string here.
				Bundle bundle = new Bundle();
				bundle.putInt("video_id", videoId);
				bundle.putString("video_url", videoUrl);
				bundle.putString("video_type", videoType);
				bundle.putString("video_title", videoTitle);
				bundle.putString("channel_base_url", "");
				controller.f(com.ixrorel.rabbithole.R.id.action_tvVideoDetailFragment_to_playbackVideoFragment, bundle,
						null);
			} else {
				((TvViewModel) tvViewModel.getValue()).progressData.postValue(true);
			}
		}
	}

	public final UserFactory getUserFactory() {
		UserFactory userFactory = this.userFactory;
		if (userFactory != null) {
			return userFactory;
		}
		// This call always throws UninitializedPropertyAccessException; the throw null after it
		// only gives Java a statement that ends the method.
		Intrinsics.throwUninitializedPropertyAccessException("userFactory");
		throw null;
	}

	public final TvVideoDetailViewModel getViewModel() {
		return (TvVideoDetailViewModel) viewModel.getValue();
	}
}
