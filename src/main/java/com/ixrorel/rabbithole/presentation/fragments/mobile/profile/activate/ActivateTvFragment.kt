/*
 * Lets the user activate a TV by entering the code from its screen, or disconnect it. Each text
 * change stores the trimmed code in the view model's tvState and clears its error message.
 * Activate reads that stored code rather than the field, and sends GetActivationDetails only when
 * it is non-empty. observeTvState runs in the fragment's lifecycle scope.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.channeldetail.HiltBaseFragment
import bindings.ActivateTvBinding
import bradedor.BradeDorEvent
import bradedor.observeTvState
import bradedor.onEvent
import com.ixrorel.rabbithole.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivateTvFragment : HiltBaseFragment<ActivateTvBinding>(R.layout.fragment_activate_tv, 22) {

    val viewModel: ActivateTvViewModel by viewModels()

    /** Whether the last state reported a connected TV (set by observeTvState). */
    var isTvConnected = false
    var autoConnected = false

    override fun bindView(view: View): ActivateTvBinding {
        return ActivateTvBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch { observeTvState(this@ActivateTvFragment) }

        // The code typed from the TV screen is what Activate sends; a new code clears the last error.
        binding.constraintQrCode.tvToken.doAfterTextChanged { text ->
            viewModel.tvState.update { it.copy(tvCode = text.toString().trim(), errorMessage = "") }
        }

        binding.btnActivate.setOnClickListener {
            val currentCode = viewModel.tvState.value.tvCode
            // A code of only spaces trims to "" in the text listener, so tapping Activate then
            // sends nothing.
            if (currentCode.isNotEmpty()) {
                viewModel.onEvent(BradeDorEvent.GetActivationDetails)
            }
        }

        // Disconnect is sent whatever isTvConnected holds.
        binding.btnDisconnect.setOnClickListener {
            viewModel.onEvent(BradeDorEvent.Disconnect)
        }
    }
}
