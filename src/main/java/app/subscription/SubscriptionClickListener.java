/*
 * One click handler shared by several controls of MySubscriptionFragment, with actionId choosing
 * its behaviour. Action 0 cancels the user's current subscription in a way that depends on the
 * subscription id. Action 1 cancels an agreement. Any other value opens the subscription-plan
 * screen, but only for users without a subscription. Each cancel request returns LiveData from the
 * view model's repository, observed with the fragment's view lifecycle owner so the result
 * callback stops once the fragment's view is destroyed.
 */
package app.subscription;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapter2.ObserverFunctionAdapter;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment;

import kotlin.Pair;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * 0 is the cancel-subscription action and 1 the cancel-agreement action; any other value is
     * the open-plans action.
     */
    public final int actionId;
    public final MySubscriptionFragment fragment;

    public SubscriptionClickListener(MySubscriptionFragment mySubscriptionFragment, int i) {
        this.actionId = i;
        this.fragment = mySubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays empty when no user is signed in or the user has no id, and is then passed as is to
        // cancelBkashDirectCharge.
        String userId = "";
        int i = this.actionId;
        MySubscriptionFragment mySubscriptionFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mySubscriptionFragment, "this$0");
                String subscriptionId = mySubscriptionFragment.getSubscriptionId();
                // A null subscription id makes the click do nothing.
                if (subscriptionId != null) {
                    // Compiled string switch over "google", "bkashdc" and "nagad".
                    int hashCode = subscriptionId.hashCode();
                    if (hashCode != -1240244679) {
                        if (hashCode != -62522676) {
                            if (hashCode == 104579127 && subscriptionId.equals("nagad")) {
                                LiveData cancelNagadRememberToken = mySubscriptionFragment.getViewModel().repository.cancelNagadRememberToken();
                                LifecycleOwner viewLifecycleOwner = mySubscriptionFragment.getViewLifecycleOwner();
                                // The result is handled by NagadTokenCancelObserver, which is
                                // bound to this fragment.
                                cancelNagadRememberToken.observe(viewLifecycleOwner, new ObserverFunctionAdapter(28, new NagadTokenCancelObserver(mySubscriptionFragment)));
                                return;
                            }
                        } else if (subscriptionId.equals("bkashdc")) {
                            MainViewModel viewModel = mySubscriptionFragment.getViewModel();
                            User user = viewModel.userFactory.getUser();
                            if (user != null) {
                                String id = user.getId();
                                if (id != null) {
                                    userId = id;
                                }
                            }
                            LiveData cancelBkashDirectCharge = viewModel.repository.cancelBkashDirectCharge(userId);
                            LifecycleOwner viewLifecycleOwner = mySubscriptionFragment.getViewLifecycleOwner();
                            cancelBkashDirectCharge.observe(viewLifecycleOwner, new ObserverFunctionAdapter(28, new SubscriptionCancelObserver(mySubscriptionFragment)));
                            return;
                        }
                    } else if (subscriptionId.equals("google")) {
                        // A "google" subscription is not cancelled through the repository.
                        // Instead, a VIEW intent opens the store's subscription-management page
                        // for this app's package name.
                        String format = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                                "rhbdweeklysubscription9_99usd", mySubscriptionFragment.requireActivity().getPackageName());
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(format));
                        mySubscriptionFragment.startActivity(intent);
                        return;
                    }
                    // Reached for any non-null id other than the three handled above.
                    MainViewModel viewModel = mySubscriptionFragment.getViewModel();
                    // The value passed as the cancel request id comes from getAmountText.
                    String requestId = mySubscriptionFragment.getAmountText();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(requestId, "subscriptionRequestId");
                    LiveData cancelSubscription = viewModel.repository.cancelSubscription(requestId);
                    LifecycleOwner viewLifecycleOwner = mySubscriptionFragment.getViewLifecycleOwner();
                    cancelSubscription.observe(viewLifecycleOwner, new ObserverFunctionAdapter(28, new SubscriptionCancelRetryObserver(mySubscriptionFragment)));
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mySubscriptionFragment, "this$0");
                LiveData cancelAgreement = mySubscriptionFragment.getViewModel().repository.cancelAgreement();
                LifecycleOwner viewLifecycleOwner = mySubscriptionFragment.getViewLifecycleOwner();
                // The agreement cancel result goes to AgreementCancelObserver for this fragment.
                cancelAgreement.observe(viewLifecycleOwner, new ObserverFunctionAdapter(28, new AgreementCancelObserver(mySubscriptionFragment)));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mySubscriptionFragment, "this$0");
                // Users who already have a subscription get no navigation from this action.
                if (!mySubscriptionFragment.getViewModel().hasSubscription()) {
                    NavController navigator = NavHostFragment.findNavController(mySubscriptionFragment);
                    Pair[] queryPairArr = new Pair[2];
                    // A content_id of -1 and an empty type go to the plan screen as its arguments.
                    queryPairArr[0] = new Pair("content_id", -1);
                    queryPairArr[1] = new Pair("type", "");
                    navigator.navigate(R.id.subscriptionPlanFragment, BundleKt.bundleOf(queryPairArr), null);
                }
                return;
            }
        }
    }
}
