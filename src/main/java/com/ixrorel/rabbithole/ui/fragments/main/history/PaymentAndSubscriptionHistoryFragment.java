/*
 * Shows the payment history list. Its view model is scoped to this fragment's own ViewModelStore,
 * because the owner producer returns the fragment itself, so it is not shared with the activity or
 * other fragments. bindView collects five required views into the binding. onViewCreated attaches
 * an adapter assigned from outside, sets the title and empty-state texts from string resources,
 * and passes a live data built from a PaymentHistoryBlock over the view model, with the view
 * lifecycle owner and a PaymentHistoryObserver.
 */
package com.ixrorel.rabbithole.ui.fragments.main.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import common.PaymentHistoryObserver;

import core.LazyValue;

import databinding.FragmentPaymentAndSubscriptionHistoryBinding;

import functions.NoArgFunction;

import history.PaymentAndSubscriptionHistoryFragmentBase;
import history.PaymentHistoryAdapter;
import history.PaymentHistoryBlock;

import java.util.Objects;

import jvm.Checks;
import jvm.ClassReferences;
import jvm.LambdaBase;

import livedata.LiveDataBuilder;

import viewbinding.Binding;

public final class PaymentAndSubscriptionHistoryFragment extends PaymentAndSubscriptionHistoryFragmentBase {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Must be assigned from outside before onViewCreated, which throws through
     * throwUninitializedProperty while it is null.
     */
    public PaymentHistoryAdapter paymentHistoryAdapter;
    public final LazyValue viewModel;

    public PaymentAndSubscriptionHistoryFragment() {
        super(R.layout.fragment_payment_and_subscription_history);
        final class OwnerProducer extends LambdaBase implements NoArgFunction {

            OwnerProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return PaymentAndSubscriptionHistoryFragment.this;
            }
        }
        // Kept as a local so that ViewModelStores can call it each time the store is requested.
        NoArgFunction ownerProducer = new OwnerProducer();
        final class ViewModelStores extends LambdaBase implements NoArgFunction {

            ViewModelStores() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Asks the owner producer for the store on every call and requires a non-null
                // result.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Checks.checkValueNotNull(viewModelStore,
                        "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }
        // A null factory producer leaves the choice of factory to createViewModelLazy, which then
        // falls back to the fragment's default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                ClassReferences.of(PaymentAndSubscriptionViewModel.class), new ViewModelStores(),
                null);
    }

    @Override
    public Binding bindView(View view) {
        Checks.checkParameterNotNull(view, "view");
        // missingId tracks the view being looked up, so the exception names the first of the five
        // ids that is absent. For example, with llHistoryEmpty and piHistory present but rvHistory
        // missing, the message names rvHistory.
        int missingId = R.id.llHistoryEmpty;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) h_2.d(view, R.id.llHistoryEmpty);
        if (linearLayoutCompat != null) {
            missingId = R.id.piHistory;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) h_2.d(view, R.id.piHistory);
            if (linearProgressIndicator != null) {
                missingId = R.id.rvHistory;
                RecyclerView recyclerView = (RecyclerView) h_2.d(view, R.id.rvHistory);
                if (recyclerView != null) {
                    missingId = R.id.tvHistoryEmptyMessage;
                    MaterialTextView materialTextView =
                            (MaterialTextView) h_2.d(view, R.id.tvHistoryEmptyMessage);
                    if (materialTextView != null) {
                        missingId = R.id.tvHistoryTitle;
                        MaterialTextView materialTextView2 = (MaterialTextView) h_2.d(view, R.id.tvHistoryTitle);
                        if (materialTextView2 != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one.
                            return new FragmentPaymentAndSubscriptionHistoryBinding((ConstraintLayout) view, linearLayoutCompat,
                                    linearProgressIndicator, recyclerView, materialTextView, materialTextView2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Binding currentBinding = binding;
        Checks.checkNotNull(currentBinding);
        RecyclerView recyclerView = ((FragmentPaymentAndSubscriptionHistoryBinding) currentBinding).rvHistory;
        // The adapter is read once into a local, and the list only receives it after it has been
        // checked as assigned.
        PaymentHistoryAdapter adapter = this.paymentHistoryAdapter;
        if (adapter == null) {
            Checks.throwUninitializedProperty("paymentHistoryAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // binding is read again and null-checked before each use, so each access fails on its own
        // if it is null.
        Binding currentBinding2 = binding;
        Checks.checkNotNull(currentBinding2);
        ((FragmentPaymentAndSubscriptionHistoryBinding) currentBinding2).tvHistoryTitle.setText(getString(R.string.payment_history));
        Binding currentBinding3 = binding;
        Checks.checkNotNull(currentBinding3);
        ((FragmentPaymentAndSubscriptionHistoryBinding) currentBinding3).tvHistoryEmptyMessage.setText(
                getString(R.string.no_payment_available));

        // This read creates the view model in the fragment's own store if it does not exist yet,
        // and requireNonNull guards the cast value before it goes into the block.
        PaymentAndSubscriptionViewModel value = (PaymentAndSubscriptionViewModel) viewModel.getValue();
        Objects.requireNonNull(value);
        // The block receives only the view model and no screen arguments, and the view lifecycle
        // owner and PaymentHistoryObserver are passed alongside it.
        LiveDataBuilder.liveData(null, 0L, new PaymentHistoryBlock(value, null), 3).e(
                getViewLifecycleOwner(), new PaymentHistoryObserver(this));
    }
}
