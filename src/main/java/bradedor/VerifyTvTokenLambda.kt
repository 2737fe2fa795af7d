/*
 * Builds a token verification request from the user's details and stores the outcome in tvState
 * and, on success, in userFactory.
 */
package bradedor

import com.ixrorel.rabbithole.data.remote.request.VerifyTvTokenRequest
import com.ixrorel.rabbithole.domain.model.ConnectedDevice
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.flow.update

/** Verifies the TV token for the given user and stores the first connected device name on success. */
internal suspend inline fun verifyTvToken(
    viewModel: ActivateTvViewModel,
    user: User?,
    tvToken: String
) {
    // A null user still sends a request: email and mobile become empty and oauthProvider falls
    // back to the fixed default below.
    val userEmail = user?.email.orEmpty()
    val oauthProvider = user?.oauthProvider ?: "rabbithole"
    val mobile = user?.mobile.orEmpty()

    val request = VerifyTvTokenRequest(
        email = userEmail,
        token = tvToken,
        oauthProvider = oauthProvider,
        mobile = mobile
    )
    val result = viewModel.repository.verifyTvToken(request)

    when (result) {
        is Resource.Failure -> {
            viewModel.tvState.update { it.copy(isConnected = false, errorMessage = result.message) }
        }
        is Resource.Loading -> {}
        is Resource.Success -> {
            val connectedDevice = result.data as ConnectedDevice
            // Only the first name is kept; e.g. names ["Den", "Hall"] saves "Den", and an empty
            // list saves an empty name while still marking the TV connected.
            val tvName = connectedDevice.names.firstOrNull().orEmpty()
            viewModel.userFactory.saveConnectedTvName(tvName)
            viewModel.tvState.update {
                it.copy(isConnected = true, connectedDevice = tvName, errorMessage = "")
            }
        }
    }
}
