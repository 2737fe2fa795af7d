/*
 * Shows the details of a stored subscription request on the subscription failure screen.
 * onViewCreated disables the support-chat button and reads the request from the view model's app
 * preferences. If a request exists, it runs a SubscriptionRequestBlock and observes the result
 * with a SubscriptionRequestObserver; if none is stored, it calls goBack. showSubscriptionDetails
 * fills the request id, subscription id and start date views and re-enables the button. The view
 * model comes from o0_2.a with a store taken from this fragment through ViewModelStoreSupplier
 * wrapping FragmentSupplier.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.failure;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o0_2;

import callbacks.ChatWithSupportClickListener;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.network.request.UserSubscriptionRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentSubscriptionFailureBinding;

import java.util.Objects;

import jc.t_2;

import subscriptionfailure.SubscriptionFailureFragmentBase;
import subscriptionfailure.SubscriptionRequestBlock;
import subscriptionfailure.SubscriptionRequestObserver;

import xb.d_2;

public final class SubscriptionFailureFragment extends SubscriptionFailureFragmentBase {
    public static final int defaultFlag = 0;
    /**
     * FragmentSupplier returns this fragment, and ViewModelStoreSupplier asks it for its own view
     * model store, so the store belongs to this fragment rather than to the activity; the last
     * argument is passed as null.
     */
    public final d_2 viewModel = o0_2.a(this, t_2.a(SubscriptionFailureViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), null);

    public SubscriptionFailureFragment() {
        super(R.layout.fragment_subscription_failure);
    }

    /**
     * Checks the ten required children in a fixed order and stores each id in viewId before its
     * lookup. When one is null, the exception names exactly that view; for example, if tvStartDate
     * is absent, the message names R.id.tvStartDate. The binding is built, with the root cast to
     * ConstraintLayout, only once every lookup has returned non-null.
     */
    @Override
    public u1.a_2 bindViews(View view) {
        jc.i_2.e(view, "view");
        int viewId = R.id.btnChatWithSupport;
        MaterialButton btnChatWithSupport = (MaterialButton) h_2.d(view, R.id.btnChatWithSupport);
        if (btnChatWithSupport != null) {
            viewId = R.id.divider_1;
            View divider1 = h_2.d(view, R.id.divider_1);
            if (divider1 != null) {
                viewId = R.id.divider_2;
                View divider2 = h_2.d(view, R.id.divider_2);
                if (divider2 != null) {
                    viewId = R.id.divider_3;
                    View divider3 = h_2.d(view, R.id.divider_3);
                    if (divider3 != null) {
                        viewId = R.id.piPackage;
                        LinearProgressIndicator piPackage = (LinearProgressIndicator) h_2.d(view, R.id.piPackage);
                        if (piPackage != null) {
                            viewId = R.id.tvMessage;
                            MaterialTextView tvMessage = (MaterialTextView) h_2.d(view, R.id.tvMessage);
                            if (tvMessage != null) {
                                viewId = R.id.tvStartDate;
                                MaterialTextView tvStartDate = (MaterialTextView) h_2.d(view, R.id.tvStartDate);
                                if (tvStartDate != null) {
                                    viewId = R.id.tvSubscriptionFailure;
                                    MaterialTextView tvSubscriptionFailure = (MaterialTextView) h_2.d(view, R.id.tvSubscriptionFailure);
                                    if (tvSubscriptionFailure != null) {
                                        viewId = R.id.tvSubscriptionId;
                                        MaterialTextView tvSubscriptionId = (MaterialTextView) h_2.d(view, R.id.tvSubscriptionId);
                                        if (tvSubscriptionId != null) {
                                            viewId = R.id.tvSubscriptionRequestId;
                                            MaterialTextView tvSubscriptionRequestId = (MaterialTextView) h_2.d(view, R.id.tvSubscriptionRequestId);
                                            if (tvSubscriptionRequestId != null) {
                                                return new FragmentSubscriptionFailureBinding((ConstraintLayout) view, btnChatWithSupport, divider1, divider2, divider3, piPackage, tvMessage, tvStartDate, tvSubscriptionFailure, tvSubscriptionId, tvSubscriptionRequestId);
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
        // Reached only after a null lookup; viewId still holds that view's id, which is turned
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public SubscriptionFailureViewModel getViewModel() {
        return (SubscriptionFailureViewModel) this.viewModel.getValue();
    }

    /**
     * Enables the support-chat button, then formats the request id, subscription id and start date
     * through their string format resources. The button is enabled first, so it stays enabled even
     * if a later step throws. Any exception is caught and ignored, and the text views keep
     * whatever they showed before.
     */
    public final void showSubscriptionDetails(UserSubscriptionRequest request) {
        try {
            u1.a_2 binding1 = this.binding;
            jc.i_2.c(binding1);
            ((FragmentSubscriptionFailureBinding) binding1).btnChatWithSupport.setEnabled(true);
            u1.a_2 binding2 = this.binding;
            jc.i_2.c(binding2);
            ((FragmentSubscriptionFailureBinding) binding2).tvSubscriptionRequestId.setText(getString(R.string.subscription_request_id_format, request.getSubscriptionRequestId()));
            u1.a_2 binding3 = this.binding;
            jc.i_2.c(binding3);
            ((FragmentSubscriptionFailureBinding) binding3).tvSubscriptionId.setText(getString(R.string.subs_id_format, request.getSubscriptionId()));
            u1.a_2 binding4 = this.binding;
            jc.i_2.c(binding4);
            ((FragmentSubscriptionFailureBinding) binding4).tvStartDate.setText(getString(R.string.start_date_format, request.getStartDate()));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        jc.i_2.e(view, "view");
        super.onViewCreated(view, bundle);
        u1.a_2 binding1 = this.binding;
        jc.i_2.c(binding1);
        ((FragmentSubscriptionFailureBinding) binding1).btnChatWithSupport.setEnabled(false);
        u1.a_2 binding2 = this.binding;
        jc.i_2.c(binding2);
        ((FragmentSubscriptionFailureBinding) binding2).btnChatWithSupport.setOnClickListener(new ChatWithSupportClickListener(this));
        // The request comes from the stored app preferences, not from navigation arguments; with
        // nothing stored, the screen has nothing to show and leaves through goBack.
        UserSubscriptionRequest request = getViewModel().getAppPreferences().getSubscriptionRequest();
        if (request != null) {
            SubscriptionFailureViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            jc.i_2.e(request, "parent");
            // The block gets the view model and the request, and its result is observed with
            // getViewLifecycleOwner(), which ties the observer to this fragment's view rather than
            // the fragment itself; the observer also receives the request.
            h.d_2.p(null, 0L, new SubscriptionRequestBlock(viewModel, request, null), 3).e(getViewLifecycleOwner(), new SubscriptionRequestObserver(this, request));
            // Returning here keeps goBack from running once a request has been found.
            return;
        }
        goBack();
    }
}
