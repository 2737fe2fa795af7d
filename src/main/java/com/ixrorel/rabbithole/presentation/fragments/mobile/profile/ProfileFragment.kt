/*
 * Profile menu screen where each button opens its own destination by id, with no arguments. The
 * account-delete (GDPR) button is shown or hidden by the user's country code, which is read from
 * the shared activity-scoped MainViewModel. Logout runs in a liveData builder, and the screen
 * leaves once the result is no longer Loading.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.adapter2.logout
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentProfileBinding

@AndroidEntryPoint
class ProfileFragment : PagedListFragment<FragmentProfileBinding>(R.layout.fragment_profile) {

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun bindView(view: View): FragmentProfileBinding =
        FragmentProfileBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The match is exact, so only "BD" hides the button and any other value shows it;
        // visibility is set in both cases so the state is always explicit.
        if (mainViewModel.userFactory.getCountryCode() == "BD") binding.btnGdpr.visibility = View.GONE else binding.btnGdpr.visibility = View.VISIBLE
        binding.btnWatchList.setOnClickListener { findNavController().navigate(R.id.myWatchListFragment) }
        binding.btnMySubscription.setOnClickListener { findNavController().navigate(R.id.mySubscriptionFragment) }
        binding.btnMyTransactions.setOnClickListener { findNavController().navigate(R.id.myTransactionsFragment) }
        binding.btnActivateTv.setOnClickListener { findNavController().navigate(R.id.activateTvFragment) }
        binding.btnGdpr.setOnClickListener { findNavController().navigate(R.id.accountDeleteFragment) }
        // The back stack is popped only once logout has finished: the session is cleared, then
        // GET logout ends the server session.
        binding.btnLogout.setOnClickListener {
            // The builder block starts when this observer becomes active, and the observer is
            // bound to the view's lifecycle, so it stops with the view.
            liveData<Resource<Any>> { logout(mainViewModel) }.observe(viewLifecycleOwner) {
                // An error counts as not Loading too, so the screen is left whether logout
                // succeeded or failed.
                if (it !is Resource.Loading) findNavController().popBackStack()
            }
        }
        mainViewModel.userLiveData.observe(viewLifecycleOwner) {
            it?.let {  }
        }
    }
}
