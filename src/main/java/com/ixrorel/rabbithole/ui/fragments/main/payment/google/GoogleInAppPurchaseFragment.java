/*
 * Drives the in-app subscription purchase screen. The subscription package is read from the
 * fragment arguments through navArgsLazy and ArgumentsProvider. It is stored as selectedPackage on
 * a GoogleInAppPurchaseViewModel kept in the activity's store, and onDestroyView clears it again.
 * onViewCreated needs billingClientLifecycle to be assigned beforehand; it then observes purchase
 * updates and SKU details and wires the payment button. parsePrice turns price text into a double,
 * and navigateToFailure moves to the subscription failure destination.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.google;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o0_2;
import androidx.navigation.NavController;
import androidx.navigation.e_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.q_2;

import callbacks.PaymentClickListener;
import callbacks.SkuDetailsObserver;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.data.model.SubscriptionPackage;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentGoogleInAppPurchaseBinding;

import googlepurchase.GoogleInAppPurchaseFragmentArgs;
import googlepurchase.GoogleInAppPurchaseFragmentBase;

import java.util.regex.Pattern;

import jc.t_2;

import observers.PurchaseUpdateObserver;

public final class GoogleInAppPurchaseFragment extends GoogleInAppPurchaseFragmentBase {
    public static final int defaultFlag = 0;
    /**
     * Must be assigned before onViewCreated runs; if it is still null there, jc.i_2.m is called
     * and a NullPointerException follows from throw null.
     */
    public BillingClientLifecycle billingClientLifecycle;
    /**
     * ArgumentsProvider supplies the bundle, so reading these args from a fragment without
     * arguments throws IllegalStateException.
     */
    public final e_2 navArgsLazy = new e_2<>(t_2.a(GoogleInAppPurchaseFragmentArgs.class), new ArgumentsProvider(this));
    public final xb.d_2 subscriptionPackage$delegate;
    public final xb.d_2 viewModel$delegate;

    public GoogleInAppPurchaseFragment() {
        super(R.layout.fragment_google_in_app_purchase);
        // Reads the subscription package from the navigation arguments
        final class GoogleInAppPurchaseFragment$subscriptionPackage$2 extends jc.j_2 implements ic.a_2 {
            @Override
            public Object invoke() {
                return ((GoogleInAppPurchaseFragmentArgs) GoogleInAppPurchaseFragment.this.navArgsLazy.getValue()).subscriptionPackage;
            }

            public GoogleInAppPurchaseFragment$subscriptionPackage$2() {
                super(0);
            }
        }
        // The wrapped reader goes through navArgsLazy; onViewCreated reads the package through
        // getValue on this field.
        this.subscriptionPackage$delegate = e.k_2.l(new GoogleInAppPurchaseFragment$subscriptionPackage$2());
        // Unlike on the failure screen, both the store and the factory come from the activity, so
        // this view model outlives this fragment's view and is shared within the activity.
        this.viewModel$delegate = o0_2.a(this, t_2.a(GoogleInAppPurchaseViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    /**
     * Uses the same required-view pattern as the failure screen: viewId is set before each lookup,
     * so the exception names the first of the ten children that is missing, for example
     * R.id.tvPrice when the price text view is absent.
     */
    @Override
    public u1.a_2 bindViews(View view) {
        jc.i_2.e(view, "view");
        int viewId = R.id.btnPayment;
        MaterialButton btnPayment = (MaterialButton) h_2.d(view, R.id.btnPayment);
        if (btnPayment != null) {
            viewId = R.id.divider_1;
            View divider1 = h_2.d(view, R.id.divider_1);
            if (divider1 != null) {
                viewId = R.id.ivGooglePayment;
                ShapeableImageView ivGooglePayment = (ShapeableImageView) h_2.d(view, R.id.ivGooglePayment);
                if (ivGooglePayment != null) {
                    viewId = R.id.piInAppPurchase;
                    LinearProgressIndicator piInAppPurchase = (LinearProgressIndicator) h_2.d(view, R.id.piInAppPurchase);
                    if (piInAppPurchase != null) {
                        viewId = R.id.tvPayWithGoogle;
                        MaterialTextView tvPayWithGoogle = (MaterialTextView) h_2.d(view, R.id.tvPayWithGoogle);
                        if (tvPayWithGoogle != null) {
                            viewId = R.id.tvPaymentTitle;
                            MaterialTextView tvPaymentTitle = (MaterialTextView) h_2.d(view, R.id.tvPaymentTitle);
                            if (tvPaymentTitle != null) {
                                viewId = R.id.tvPrice;
                                MaterialTextView tvPrice = (MaterialTextView) h_2.d(view, R.id.tvPrice);
                                if (tvPrice != null) {
                                    viewId = R.id.tvPrivacyPolicy;
                                    MaterialTextView tvPrivacyPolicy = (MaterialTextView) h_2.d(view, R.id.tvPrivacyPolicy);
                                    if (tvPrivacyPolicy != null) {
                                        viewId = R.id.tvProductDetail;
                                        MaterialTextView tvProductDetail = (MaterialTextView) h_2.d(view, R.id.tvProductDetail);
                                        if (tvProductDetail != null) {
                                            viewId = R.id.tvTermsAndCondition;
                                            MaterialTextView tvTermsAndCondition = (MaterialTextView) h_2.d(view, R.id.tvTermsAndCondition);
                                            if (tvTermsAndCondition != null) {
                                                return new FragmentGoogleInAppPurchaseBinding((ConstraintLayout) view, btnPayment, divider1, ivGooglePayment, piInAppPurchase, tvPayWithGoogle, tvPaymentTitle, tvPrice, tvPrivacyPolicy, tvProductDetail, tvTermsAndCondition);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Deletes every character that is neither a digit nor a dot, then parses what is left. For
     * example, "$9.99" becomes "9.99" and gives 9.99, and "1,299.00" gives 1299.0. A minus sign is
     * dropped too, so "-5" gives 5.0. Text with an extra dot, such as "approx. 9.99", becomes
     * ".9.99", which fails to parse and gives 0.0.
     */
    public final double parsePrice(String price) {
        try {
            Pattern pattern = Pattern.compile("[^0-9\\.]");
            jc.i_2.d(pattern, "Pattern.compile(pattern)");
            String digits = pattern.matcher(price).replaceAll("");
            jc.i_2.d(digits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            // Trim surrounding whitespace before parsing
            int end = digits.length() - 1;
            int start = 0;
            boolean startFound = false;
            // start moves right from index 0 until a character passes the g check against 32;
            // after that, end moves left from the last index until one passes. The loop also stops
            // when the two cross.
            while (start <= end) {
                boolean isWhitespace = jc.i_2.g(digits.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            // Parses the inclusive range from start to end. If no character passed the check,
            // start ends at end + 1, and parsing the empty substring throws, which yields 0.0.
            return Double.parseDouble(digits.subSequence(start, end + 1).toString());
        } catch (Exception ignored) {
            // Covers NumberFormatException for empty or malformed text and any other failure,
            // including a null price reaching Pattern.matcher.
            return 0.0d;
        }
    }

    public GoogleInAppPurchaseViewModel getViewModel() {
        return (GoogleInAppPurchaseViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Finds this fragment's NavController and navigates to the subscription failure destination,
     * with arguments from h.d_2.c() and navigation options built around R.id.homeFragment.
     */
    public final void navigateToFailure() {
        q_2 navOptions = new q_2(false, R.id.homeFragment, false, -1, -1, -1, -1);
        jc.i_2.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.d(this);
        jc.i_2.b(controller, "NavHostFragment.findNavController(this)");
        controller.f(R.id.subscriptionFailureFragment, h.d_2.c(), navOptions);
    }

    @Override
    public void onDestroyView() {
        // The view model lives in the activity store, so without this reset the package would
        // outlive this screen's view.
        getViewModel().selectedPackage = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        jc.i_2.e(view, "view");
        super.onViewCreated(view, bundle);
        // Copies the package from the arguments into the view model on every view creation, which
        // restores it after an earlier onDestroyView has cleared it.
        getViewModel().selectedPackage = (SubscriptionPackage) this.subscriptionPackage$delegate.getValue();
        BillingClientLifecycle lifecycle = this.billingClientLifecycle;
        if (lifecycle != null) {
            // Both observers are bound to the view lifecycle owner, and the button's listener
            // receives this fragment.
            lifecycle.purchaseUpdateEvent.e(getViewLifecycleOwner(), new PurchaseUpdateObserver(this));
            getViewModel().skuDetailsLiveData.e(getViewLifecycleOwner(), new SkuDetailsObserver(this));
            u1.a_2 binding1 = this.binding;
            jc.i_2.c(binding1);
            ((FragmentGoogleInAppPurchaseBinding) binding1).btnPayment.setOnClickListener(new PaymentClickListener(this));
            return;
        }
        // Reached only when billingClientLifecycle was never assigned; nothing is observed or
        // wired in that case.
        jc.i_2.m("billingClientLifecycle");
        throw null;
    }
}
