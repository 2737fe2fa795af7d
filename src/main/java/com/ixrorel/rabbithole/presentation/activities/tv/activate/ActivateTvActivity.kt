/*
 * Runs a TV activation screen. It records the device type on ActivateTvViewModel, asks for a token
 * at start, and asks again each time the countdown timer finishes. Token and login results arrive
 * through LiveData observers that pass them to ActivateTvResultHandler, with codes 1 and 2.
 * onDestroy tears down the timer.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.activate

import tvactivate.ActivateTvResultHandler
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RelativeCountdownBinding
import coil.load
import device.DeviceInfoUtils
import kotlinx.coroutines.launch
import app.adapter2.ObserverFunctionAdapter

@AndroidEntryPoint
class ActivateTvActivity : Hilt_ActivateTvActivity<RelativeCountdownBinding>() {

    override fun createBinding(inflater: LayoutInflater): RelativeCountdownBinding {
        return RelativeCountdownBinding.inflate(inflater)
    }

    val viewModel: ActivateTvViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBackground.load(R.drawable.bg_activate_tv)
        // Set before the first generateToken call.
        viewModel.deviceType = DeviceInfoUtils.deviceType(this)
        val tokenViewModel = viewModel
        // Launched in viewModelScope, so the coroutine's lifetime follows the ViewModel and not
        // this activity instance.
        tokenViewModel.viewModelScope.launch {
            tokenViewModel.generateToken()
        }

        binding.timerView.setOnFinishListener {
            viewModel.generateToken()
        }

        // With this activity as lifecycle owner, results are delivered only while it is started.
        viewModel.tvToken.observe(this, ObserverFunctionAdapter(2, ActivateTvResultHandler(this, 1)))
        viewModel.loginResponse.observe(this, ObserverFunctionAdapter(2, ActivateTvResultHandler(this, 2)))
    }

    override fun onDestroy() {
        val timerView = binding.timerView
        // The timer is destroyed and its reference cleared before super.onDestroy, so no callback
        // can fire into a destroyed activity.
        timerView.timer?.destroy()
        timerView.timer = null
        super.onDestroy()
    }
}
