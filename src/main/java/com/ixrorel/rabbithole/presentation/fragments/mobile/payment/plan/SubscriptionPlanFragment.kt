/*
 * Shows the subscription plans for the user's country and wires up the screen's buttons. On view
 * creation it attaches a new SubscriptionPlanAdapter to the list, gives four clickable views
 * PlanClickListener instances told apart by an index, and observes the repository's plan LiveData
 * with ResourceStateObserver. The adapter follows the view lifecycle: it is created in
 * onViewCreated and cleared in onDestroyView. navigateToLogin opens the login screen and passes
 * the given LoginDestinationState under the "login_destination_state" argument key.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan

import app.channeldetail.HiltBaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.LoginDestinationState
import app.binding.FragmentSubscriptionPlanBinding
import app.subscription.plan.PlanClickListener
import app.subscription.plan.PlanFragmentArgs
import app.subscription.plan.ResourceStateObserver
import app.subscription.plan.SubscriptionPlanAdapter

class SubscriptionPlanFragment : HiltBaseFragment<FragmentSubscriptionPlanBinding>(R.layout.fragment_subscription_plan, 10) {

    val args: PlanFragmentArgs by navArgs()
    val planCount: Int by lazy { args.contentId }
    val planLimitCount: String by lazy { args.type }
    /**
     * This model is scoped to the host activity, so the repository, userFactory and login state
     * all come from one shared MainViewModel rather than a copy owned by this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    var adapter: SubscriptionPlanAdapter? = null

    override fun bindView(view: View) = FragmentSubscriptionPlanBinding.bind(view)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter keeps it from outliving the view it was attached to; the next
        // onViewCreated builds a fresh one.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SubscriptionPlanAdapter()
        // The !! cannot fail because the line above just assigned the field; it is nullable only
        // so onDestroyView can clear it.
        binding.rvPlans.adapter = adapter!!
        binding.btnRedeemCode.setOnClickListener(PlanClickListener(this, 0))
        binding.btnContinue.setOnClickListener(PlanClickListener(this, 1))
        binding.tvDistributionPage.setOnClickListener(PlanClickListener(this, 2))
        binding.tvReport.setOnClickListener(PlanClickListener(this, 3))
        val model = mainViewModel
        val countryCode = model.userFactory.getCountryCode()
        // This runs again each time the view is recreated, and observing with viewLifecycleOwner
        // stops results once the view is gone.
        model.repository.getSubscriptionPlans(2, countryCode, "nagad_world_cup")
            .observe(viewLifecycleOwner, ResourceStateObserver(this))
        // The report link (my subscription) is visible only to logged-in users, the only ones its
        // click serves.
        binding.tvReport.isVisible = mainViewModel.isLoggedIn()
    }

    fun navigateToLogin(destination: LoginDestinationState) = findNavController()
        .navigate(R.id.loginFragment, bundleOf("login_destination_state" to destination))

    companion object {
        const val REQUEST_CODE = 0
    }

}
