/*
 * Handles clicks for four buttons of the subscription plan fragment, chosen by an action code.
 * Code 0 opens code redemption, code 1 moves on to payment for the plan selected in the adapter,
 * code 2 opens the distribution screen, and any other code opens the user's subscriptions. For
 * codes 0 and 1, a logged-in user navigates directly with "content_id" and "type" arguments taken
 * from getPlanCount and getPlanLimitCount. A logged-out user is sent to login with a
 * LoginDestinationState carrying the same two values, so the target can be reached after signing
 * in.
 */
package app.subscription.plan;

import android.view.View;

import androidx.core.os.BundleKt;

import app.binding.FragmentSubscriptionPlanBinding;

import com.google.android.material.snackbar.Snackbar;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan.SubscriptionPlanFragment;
import com.ixrorel.rabbithole.util.LoginDestinationState;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import media.route.convert.HtmlUtils;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * Picks the button behaviour in onClick; values above 2 share the default branch.
     */
    public final int action;
    public final SubscriptionPlanFragment fragment;

    public PlanClickListener(SubscriptionPlanFragment subscriptionPlanFragment, int i) {
        this.action = i;
        this.fragment = subscriptionPlanFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = SubscriptionPlanFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.getMainViewModel().isLoggedIn()) {
                    // The bundle keys "content_id" and "type" match those read by
                    // PlanFragmentArgs.fromBundle.
                    HtmlUtils.findNavController(this.fragment).navigate(R.id.redeemCodeFragment, BundleKt.bundleOf(new Pair<>("content_id", this.fragment.getPlanCount()), new Pair<>("type", this.fragment.getPlanLimitCount())), null);
                    return;
                } else {
                    this.fragment.navigateToLogin(new LoginDestinationState.RedeemCodeState(this.fragment.getPlanCount(), this.fragment.getPlanLimitCount()));
                    return;
                }
            case 1:
                int i2 = SubscriptionPlanFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SubscriptionPlan selectedPlan = this.fragment.getAdapter().getSelectedPlan();
                // With no plan selected, a snackbar asks for one and nothing is posted or
                // navigated.
                if (selectedPlan == null) {
                    Snackbar.make(((FragmentSubscriptionPlanBinding) this.fragment.binding).root, R.string.select_plan, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                MainViewModel mainViewModel = this.fragment.getMainViewModel();
                mainViewModel.getClass();
                // The plan is posted before the login check, so it is set on either path.
                // postValue delivers it to observers on the main thread later, not immediately.
                mainViewModel.searchQueryLiveData.postValue(selectedPlan);
                if (this.fragment.getMainViewModel().isLoggedIn()) {
                    HtmlUtils.findNavController(this.fragment).navigate(R.id.paymentMethodFragment, BundleKt.bundleOf(new Pair<>("content_id", this.fragment.getPlanCount()), new Pair<>("type", this.fragment.getPlanLimitCount())), null);
                    return;
                } else {
                    this.fragment.navigateToLogin(new LoginDestinationState.PaymentMethodState(this.fragment.getPlanCount(), this.fragment.getPlanLimitCount()));
                    return;
                }
            case 2:
                int i3 = SubscriptionPlanFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Needs no login and passes no arguments.
                HtmlUtils.findNavController(this.fragment).navigate(R.id.distributionFragment, null, null);
                return;
            default:
                int i4 = SubscriptionPlanFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Logged-out users get no response from this button.
                if (this.fragment.getMainViewModel().isLoggedIn()) {
                    HtmlUtils.findNavController(this.fragment).navigate(R.id.mySubscriptionFragment, null, null);
                    return;
                }
                return;
        }
    }
}
