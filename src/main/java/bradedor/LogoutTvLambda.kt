/*
 * Asks the repository to log the TV out and folds the result into tvState, which observeTvState
 * renders.
 */
package bradedor

import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.flow.update

/** Logs the TV out and clears the stored connected TV on success. */
internal suspend inline fun logoutTv(viewModel: ActivateTvViewModel) {
    val result = viewModel.repository.logoutTv()
    when (result) {
        is Resource.Failure -> {
            viewModel.tvState.update { it.copy(isConnected = false, errorMessage = result.message) }
        }
        is Resource.Loading -> {}
        is Resource.Success -> {
            // Success clears the saved TV name and sets errorMessage to empty, which
            // observeTvState turns into no error on the code field; Loading changes nothing.
            viewModel.userFactory.saveConnectedTvName("")
            viewModel.tvState.update { it.copy(isConnected = false, connectedDevice = "", errorMessage = "") }
        }
    }
}
