/*
 * Renders each emitted TV connection state onto ActivateTvFragment: device name, status text and
 * dot, and the code field's error. When a TV is connected while the QR code section is shown, that
 * section is also locked. It copies isConnected into the fragment's isTvConnected and
 * autoConnected flags. The call suspends for as long as tvState is collected.
 */
package bradedor

import android.graphics.Color
import androidx.core.view.isVisible
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvFragment
import extensions.goneView
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest TV connection state and updates the fragment's views. */
internal suspend inline fun observeTvState(fragment: ActivateTvFragment) {
    // collectLatest runs the block for each new state, cancelling a run still in progress for an
    // older one.
    fragment.viewModel.tvState.asStateFlow().collectLatest { connectionState ->
        fragment.isTvConnected = connectionState.isConnected

        val tvNameStr = connectionState.connectedDevice.trim()
        // Trimming first means a blank or space-only name, e.g. "  ", falls back to the tablet
        // string.
        val tvDisplayName = tvNameStr.ifEmpty { fragment.getString(R.string.tablet) }
        fragment.autoConnected = connectionState.isConnected

        fragment.binding.tvName.text = tvDisplayName
        // A refused code shows its message at the code field; an empty message clears it.
        fragment.binding.constraintQrCode.tvToken.error = connectionState.errorMessage.ifEmpty { null }
        fragment.binding.tvDescription.text = fragment.getString(
            if(connectionState.isConnected) R.string.your_tv_is_connected
            else R.string.you_don_t_have_any_connected_tv
        )

        fragment.binding.statusDot.setBackgroundResource(
            if (connectionState.isConnected) R.drawable.bg_tv_token
            else R.drawable.bg_connection_status_inactive
        )

        // Both conditions are needed: the lock-down applies only while the QR code section is on
        // screen and the state is connected.
        if (fragment.binding.constraintQrCode.constraintQrCode.isVisible && connectionState.isConnected) {
            val inActiveColor = fragment.requireContext().getColorCompat(
                R.color.white
            )
            fragment.binding.constraintQrCode.refreshToken.isClickable = false
            fragment.binding.constraintQrCode.constraintQrCode.toggleConstraints(fragment.binding.btnGroup)
            fragment.binding.progressBar.goneView()
            fragment.binding.constraintQrCode.getNewCode.isEnabled = false
            fragment.binding.constraintQrCode.tvToken.isEnabled = false
            fragment.binding.constraintQrCode.getNewCode.setBackgroundColor(inActiveColor)
            fragment.binding.constraintQrCode.tvToken.setBackgroundColor(Color.TRANSPARENT)
            fragment.binding.constraintQrCode.tvToken.setTokenTextColor(R.color.accent)
        }
    }
}
