/*
 * Sets up the TV home browse screen in onCreate: the ic_rabbit_hole drawable, the gray_2 and
 * orange_500 colors, a header presenter selector, a search click listener, a row adapter, the menu
 * observer and a background helper tied to the activity window. The constructor registers an
 * activity-result launcher with BrowseResultCallback and sets up TvViewModel through the activity
 * providers. Steps in onCreate depend on order: the adapter is stored in N before its presenter
 * selector is read, and the helper is attached before PageRowFragmentFactory receives it.
 * Analytics registration goes to an AnalyticsLoggerImpl held in a field.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.e0_2;
import androidx.leanback.app.h_2;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.b1_2;
import androidx.leanback.widget.d_2;
import androidx.leanback.widget.i2_2;
import androidx.leanback.widget.m1_2;
import androidx.leanback.widget.n0_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.u0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.w_2;

import clicklisteners.SearchClickListener;

import com.ixrorel.rabbithole.presentation.activities.tv.main.TvViewModel;
import com.ixrorel.rabbithole.util.AnalyticsLogger;
import com.ixrorel.rabbithole.util.AnalyticsLoggerImpl;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mainbrowse.BaseMainBrowseFragment;
import mainbrowse.HeaderPresenterSelector;
import mainbrowse.PageRowFragmentFactory;

import menuobservers.MenuObserver;

import resultcallbacks.BrowseResultCallback;

/*
 * TV home screen built on the Leanback browse fragment.
 */
public final class MainBrowseFragment extends BaseMainBrowseFragment implements AnalyticsLogger {

	/**
	 * Holds the same row adapter object that onCreate also stores in N.
	 */
	public d_2 adapter;
	public final q0_2 viewModel;
	public final androidx.activity.result.b_2<Intent> activityResultLauncher;
	public final AnalyticsLoggerImpl analyticsLogger = new AnalyticsLoggerImpl();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fragment is registered as lifecycle owner with the analytics logger before any
		// other setup runs.
		registerLifecycleOwner(this);
		A(1);
		U = true;
		Context context = requireContext();
		Drawable drawable = ContextCompat.getDrawable(context, com.ixrorel.rabbithole.R.drawable.ic_rabbit_hole);
		// The drawable is stored in g only when it differs by reference, and passed to i only when
		// i is non-null; otherwise only g changes.
		if (g != drawable) {
			g = drawable;
			i2_2 titleViewAdapter = i;
			if (titleViewAdapter != null) {
				titleViewAdapter.c(drawable);
			}
		}
		// The gray_2 color goes into Q with R set true, then is copied into K's q and r; the
		// background is painted only if K already has its f_3 view.
		Q = ContextCompat.getColor(requireContext(), com.ixrorel.rabbithole.R.color.gray_2);
		R = true;
		androidx.leanback.app.s headersFragment = K;
		if (headersFragment != null) {
			headersFragment.q = Q;
			headersFragment.r = true;
			View view = headersFragment.f_3;
			if (view != null) {
				view.setBackgroundColor(Q);
				headersFragment.r(headersFragment.q);
			}
		}
		// The same orange_500 value is used for the first two arguments, with 0 as the third.
		int color = ContextCompat.getColor(requireContext(), com.ixrorel.rabbithole.R.color.orange_500);
		j = new SearchOrbView.c_2(color, color, 0);
		k = true;
		i2_2 titleAdapter = i;
		if (titleAdapter != null) {
			titleAdapter.e(j);
		}

		g0 = new HeaderPresenterSelector();
		androidx.leanback.app.c_2 fragment = K;
		if (fragment != null) {
			fragment.o(g0);
		}

		A.d(w);

		l = new SearchClickListener(this, 2);
		i2_2 searchTitleAdapter = i;
		if (searchTitleAdapter != null) {
			searchTitleAdapter.d(l);
		}

		// The new adapter is stored both in the adapter field and in N, so later work through N
		// changes the object the field also refers to.
		d_2 rowsAdapter = new d_2(new u0_2(1));
		adapter = rowsAdapter;
		N = rowsAdapter;

		n1_2 presenterSelector = N.b;
		// Throws IllegalArgumentException when the adapter has no presenter selector, so nothing
		// below runs with a null selector.
		if (presenterSelector == null) {
			throw new IllegalArgumentException("Adapter.getPresenterSelector() is null");
		}

		// The selector is rebuilt only when it is not already O. The existing presenters are
		// copied into an array one longer, with pageRowPresenter appended last: a selector with 2
		// presenters yields 3, the new one at index 2.
		if (presenterSelector != O) {
			O = presenterSelector;
			m1_2[] presenters = presenterSelector.b();
			final n0_2 pageRowPresenter = new n0_2();
			int len = presenters.length;
			int newLen = len + 1;
			m1_2[] newPresenters = new m1_2[newLen];
			System.arraycopy(presenters, 0, newPresenters, 0, presenters.length);
			newPresenters[len] = pageRowPresenter;
			N.g(new androidx.leanback.app.i_2(presenterSelector, pageRowPresenter, newPresenters));
		}

		// In a normal first onCreate the fragment has no view yet, so H and K.m(N) are skipped
		// here.
		if (getView() != null) {
			H();
			K.m(N);
		}
		getViewModel().menusData.observe(this, new MenuObserver(this, 1));

		// Attach the background manager to the activity window.
		Activity activity = requireActivity();
		androidx.leanback.app.b_2 helper;
		int i = androidx.leanback.app.b_2.q;

		// A helper kept by a fragment found under this tag in the activity's platform fragment
		// manager is reused; when there is no such fragment or it holds no helper, a new one is
		// built for the activity.
		androidx.leanback.app.a_2 backgroundFragment = (androidx.leanback.app.a_2) activity.getFragmentManager()
				.findFragmentByTag("androidx.leanback.app.b");
		if (backgroundFragment == null || (helper = backgroundFragment.e) == null) {
			helper = new androidx.leanback.app.b_2(activity);
		}
		// Attaching only when h is false keeps a reused helper from being attached a second time.
		if (!helper.h) {
			View view = requireActivity().getWindow().getDecorView();

			if (helper.h) {
				throw new IllegalStateException("Already attached to " + helper.c);
			}
			// The window's decor view is stored in c and h is set true before the drawable is
			// copied.
			helper.c = view;
			helper.h = true;
			// Throws NullPointerException when d is null, before d.a is read.
			Objects.requireNonNull(helper.d);

			Drawable bg = helper.d.a;
			// The drawable is copied through its constant state and made mutable, so later changes
			// to g do not reach d.a; a null d.a leaves g null.
			helper.g = (bg == null) ? null : bg.getConstantState().newDrawable().mutate();
			helper.f();
		}
		h_2.r_2 registry = H;
		PageRowFragmentFactory factory = new PageRowFragmentFactory(helper);
		// The factory, holding the attached helper, is stored in H's map a under the b1_2 class.
		registry.a.put(b1_2.class, factory);
	}

	public final TvViewModel getViewModel() {
		return (TvViewModel) viewModel.getValue();
	}

	public MainBrowseFragment() {
		// Registration happens in the constructor because AndroidX only accepts
		// registerForActivityResult before the fragment is created.
		androidx.activity.result.b_2<Intent> registerForActivityResult =
				registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
						new BrowseResultCallback(this));
		Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
		activityResultLauncher = registerForActivityResult;
		// TvViewModel is set up through the activity store and activity factory providers, the
		// same pairing TvVideoDetailFragment uses for its tvViewModel.
		viewModel = (q0_2) e0_2.a(this, Reflection.getOrCreateKotlinClass(TvViewModel.class),
				new ActivityViewModelStoreProvider(this),
				new ActivityProvider(this));
	}

	@Override
	public final void registerLifecycleOwner(w_2 owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		analyticsLogger.registerLifecycleOwner(owner);
	}
}
