/*
 * Shows the user's subscription screen. It first hides the plan card, the plan title and the empty
 * view. It then observes the activity-scoped view model's user data and subscription plan info for
 * as long as the view exists. Finally it wires three buttons to one listener type, telling the
 * buttons apart by an index.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions

import app.adapter2.ObserverFunctionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.lambdas.ActionCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import databinding.FragmentMySubscriptionBinding
import app.channeldetail.HiltBaseFragment
import app.subscription.SubscriptionClickListener
import app.subscription.SubscriptionStateObserver

class MySubscriptionFragment :
    HiltBaseFragment<FragmentMySubscriptionBinding>(R.layout.fragment_my_subscription, 14) {
    /**
     * Scoped to the host activity through activityViewModels, so it outlives this fragment's view.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Public and mutable, and nothing in this class assigns it, so it stays null unless other code
     * sets it.
     */
    var subscriptionId: String? = null
    var amountText = ""

    override fun bindView(view: View): FragmentMySubscriptionBinding =
        FragmentMySubscriptionBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden before the observers below are registered, so the screen starts without these
        // three views.
        binding.cvCurrentPlan.visibility = View.GONE
        binding.tvCurrentPlan.visibility = View.GONE
        binding.relEmptyView.visibility = View.GONE
        // Using viewLifecycleOwner stops callbacks at onDestroyView, so binding is not touched
        // after the view is gone.
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(28) { ActionCallback(this, 14).invoke(it) }
        )
        viewModel.repository.subscriptionPlanInfo().observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(28, SubscriptionStateObserver(this))
        )
        // All three buttons share SubscriptionClickListener, and only the second argument (0, 1 or
        // 2) separates them.
        binding.btnCancelSubscription.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.btnCancelAgreement.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.btnSubscribeNow.setOnClickListener(SubscriptionClickListener(this, 2))
    }
}
