/*
 * Shows the subscription packages for one package id and connects them to PayPal checkout.
 * Navigation arguments are read lazily through ArgumentsGetter and give the package id. The view
 * model is scoped to this fragment through FragmentProvider and ViewModelStoreProducer. When the
 * view is created, the adapter is attached to the recycler view and given a click listener.
 * Packages are then loaded through a liveData block that the view lifecycle observes, and PayPal
 * approve, cancel and error callbacks are registered. packageAdapter must be assigned before
 * onViewCreated runs, or getPackageAdapter throws.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.pack;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ViewBindingHelper;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.SubscriptionPackage;
import com.ixrorel.rabbithole.data.model.User;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.error.OnError;

import databinding.FragmentSubscriptionPackageBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.PackagesResultObserver;

import subscriptionpack.BaseSubscriptionPackageFragment;
import subscriptionpack.PayPalErrorCallback;
import subscriptionpack.SubscriptionPackageAdapter;

import utils.RandomStrings;

public final class SubscriptionPackageFragment extends BaseSubscriptionPackageFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolves SubscriptionPackageFragmentArgs from the arguments bundle only when first read; if
     * the bundle is null, ArgumentsGetter throws IllegalStateException at that moment.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(subscriptionpack.SubscriptionPackageFragmentArgs.class), new ArgumentsGetter(this));
    /**
     * Produced by PackageIdProvider when read, so it depends on navArgs being resolvable at that
     * time.
     */
    public final Lazy packageId = delegates.LazyHelpers.lazy(new PackageIdProvider());
    /**
     * Not assigned in this class; getPackageAdapter throws UninitializedPropertyAccessException
     * while it is null.
     */
    public SubscriptionPackageAdapter packageAdapter;
    /**
     * Key built by PaypalKeyProvider from a random part and the current user's id.
     */
    public final Lazy paypalKey = delegates.LazyHelpers.lazy(new PaypalKeyProvider());
    /**
     * The factory argument is null, so the fragment's default factory is used; the store comes
     * from this fragment, so the view model lives as long as the fragment.
     */
    public final Lazy subscriptionViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SubscriptionPackageViewModel.class),
            new ViewModelStoreProducer(new FragmentProvider(this)),
            null
    );

    public SubscriptionPackage selectedPackage;

    public SubscriptionPackageFragment() {
        super(R.layout.fragment_subscription_package);
    }

    /**
     * Looks up each required child in turn and builds the binding. id tracks the view being
     * checked, so the exception names the first one missing: for example, if llTop is absent, the
     * message names R.id.llTop. The root is cast to NestedScrollView, so the layout root must be
     * one.
     */
    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = R.id.llTitle;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindingHelper.findChildViewById(view, R.id.llTitle);
        if(linearLayoutCompat != null) {
            id = R.id.llTop;
            View llTop = ViewBindingHelper.findChildViewById(view, R.id.llTop);
            if(llTop != null) {
                id = R.id.piPackage;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindingHelper.findChildViewById(view, R.id.piPackage);
                if(linearProgressIndicator != null) {
                    id = R.id.rvSubscriptionPackage;
                    RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.findChildViewById(view, R.id.rvSubscriptionPackage);
                    if(recyclerView != null) {
                        id = R.id.tvDescription;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindingHelper.findChildViewById(view, R.id.tvDescription);
                        if(materialTextView != null) {
                            id = R.id.tvTitlePrice;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindingHelper.findChildViewById(view, R.id.tvTitlePrice);
                            if(materialTextView2 != null) {
                                return new FragmentSubscriptionPackageBinding((NestedScrollView) view, linearLayoutCompat, llTop, linearProgressIndicator, recyclerView, materialTextView, materialTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the adapter, or throws UninitializedPropertyAccessException naming packageAdapter
     * when it was never set.
     */
    public final SubscriptionPackageAdapter getPackageAdapter() {
        SubscriptionPackageAdapter adapter = this.packageAdapter;
        if(adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("packageAdapter");
        throw null;
    }

    /**
     * Resolves the fragment-scoped view model through the lazy holder.
     */
    public SubscriptionPackageViewModel getSubscriptionViewModel() {
        return (SubscriptionPackageViewModel) this.subscriptionViewModel.getValue();
    }

    /**
     * Opens the failure screen with an empty bundle. The NavOptions pop up to homeFragment, not
     * inclusive, so entries above home leave the back stack. The four -1 values leave every
     * animation unset.
     */
    public final void navigateToFailure() {
        NavOptions navOptions = new NavOptions(false, R.id.homeFragment, false, -1, -1, -1, -1);
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.subscriptionFailureFragment, ktx.KtxHelpers.emptyBundle(), navOptions);
    }

    /**
     * Shows message in a Snackbar on the binding root; duration 0 is Snackbar.LENGTH_SHORT. The
     * null check fails if the binding is already gone.
     */
    public static final void showMessage(SubscriptionPackageFragment subscriptionPackageFragment, String message) {
        ViewBinding binding = subscriptionPackageFragment.binding;
        Intrinsics.checkNotNull(binding);

        Snackbar.make(((FragmentSubscriptionPackageBinding) binding).root, message, 0).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs before the binding is read; the checkNotNull below fails if binding is still null
        // after it.
        super.onViewCreated(view, savedInstanceState);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentSubscriptionPackageBinding) binding).rvSubscriptionPackage.setAdapter(getPackageAdapter());
        getPackageAdapter().setOnPackageClickListener(new subscriptionpack.PackageClickListener(this));

        SubscriptionPackageViewModel subscriptionViewModel = getSubscriptionViewModel();
        // Reading packageId here triggers the navigation-args lookup, so missing arguments fail at
        // this point.
        int intValue = ((Number) this.packageId.getValue()).intValue();
        Objects.requireNonNull(subscriptionViewModel);

        // The load block gets the view model and package id. Its results go to
        // PackagesResultObserver, and observation ends when the view lifecycle is destroyed.
        ktx.KtxHelpers.liveData(null, 0L, new subscriptionpack.LoadPackagesBlock(subscriptionViewModel, intValue, null), 3).observe(getViewLifecycleOwner(), new PackagesResultObserver(this));
        // Callbacks are registered each time the view is created, each wrapping this fragment; the
        // second slot is left null.
        PayPalCheckout.registerCallbacks(OnApprove.Companion.invoke(new subscriptionpack.PayPalApproveCallback(this)), null, OnCancel.Companion.invoke(new subscriptionpack.PayPalCancelCallback(this)), OnError.Companion.invoke(new PayPalErrorCallback(this)));
    }

    /**
     * Reads packageId from the resolved navigation args; invoked through the packageId lazy
     * holder.
     */
    private final class PackageIdProvider extends Lambda implements Function0<Integer> {
        PackageIdProvider() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return ((subscriptionpack.SubscriptionPackageFragmentArgs) SubscriptionPackageFragment.this.navArgs.getValue()).packageId;
        }
    }

    // Random prefix followed by the current user's id.
    private final class PaypalKeyProvider extends Lambda implements Function0<String> {
        PaypalKeyProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            String randomPart = RandomStrings.randomString(8);
            User user = SubscriptionPackageFragment.this.getSubscriptionViewModel().getCurrentUser();
            // Example: random part abcdefgh and user id 42 give abcdefghu42paypal; with no current
            // user the id is written as the text null, giving abcdefghunullpaypal.
            return randomPart + "u" + (user == null ? null : user.getId()) + "paypal";
        }
    }
}
