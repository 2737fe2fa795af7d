package com.ixrorel.rabbithole.presentation.fragments.mobile.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentProfileBinding

@AndroidEntryPoint
class ProfileFragment : PagedListFragment<FragmentProfileBinding>(R.layout.fragment_profile) {

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun createBinding(view: View): FragmentProfileBinding =
        FragmentProfileBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The GDPR button is hidden only when the country code is exactly "BD". Any other value,
        // including null, shows it.
        if (mainViewModel.userFactory.countryCode == "BD") binding.btnGdpr.visibility = View.GONE else binding.btnGdpr.visibility = View.VISIBLE
        binding.btnWatchList.setOnClickListener { }
        binding.btnMySubscription.setOnClickListener { }
        binding.btnMyTransactions.setOnClickListener {  }
        binding.btnActivateTv.setOnClickListener {  }
        binding.btnGdpr.setOnClickListener { }
        // The back stack is popped only inside the callback that logout invokes.
        binding.btnLogout.setOnClickListener { mainViewModel.logout { findNavController().popBackStack() } }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        mainViewModel.userLiveData.observe(viewLifecycleOwner) {
            it?.let {  }
        }
    }
}
