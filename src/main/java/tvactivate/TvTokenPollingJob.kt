/*
 * Repeatedly asks the repository whether the TV token has been activated and posts the login
 * response to viewModel.loginResponse once the status reports success.
 */
package tvactivate

import com.ixrorel.rabbithole.data.remote.request.ActivateTvRequest
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.delay
import media.route.convert.HtmlUtils

class TvTokenPollingJob(private val viewModel: ActivateTvViewModel) {
    // polls the activation every two seconds until it succeeds
    suspend fun run() {
        while (viewModel.isPolling) {
            val resource = viewModel.repository.activateTv(ActivateTvRequest(viewModel.token))
            // Failures, loading results and unsuccessful statuses are ignored and retried on the
            // next pass.
            if (resource !is Resource.Failure && resource !is Resource.Loading && resource is Resource.Success) {
                val data = resource.data as SocialLoginResponse
                if (HtmlUtils.isSuccessStatus(data.status)) {
                    viewModel.isPolling = false
                    viewModel.loginResponse.postValue(data)
                }
            }
            // The delay also runs after success, so the loop ends about two seconds after the
            // response is posted.
            delay(2000L)
        }
    }
}
