package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.PagedListFragment
import bindings.ActivateTvBinding
import com.ixrorel.rabbithole.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivateTvFragment : PagedListFragment<ActivateTvBinding>(R.layout.fragment_activate_tv) {

    private val viewModel: ActivateTvViewModel by viewModels()

    override fun bindView(view: View): ActivateTvBinding {
        return ActivateTvBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects the TV state for as long as the fragment's lifecycle scope is active.
        lifecycleScope.launch { observeTvState(viewModel.tvState) }

        binding.btnActivate.setOnClickListener {
            // Reads the state's current value at tap time rather than a copy taken when the view
            // was created.
            val currentCode = viewModel.tvState.value.tvCode
            // With an empty code the tap does nothing and no event is sent.
            if (currentCode.isNotEmpty()) {
                viewModel.onEvent(BradeDorEvent.GetActivationDetails)
            }
        }

        binding.btnDisconnect.setOnClickListener {
        }
    }
}
