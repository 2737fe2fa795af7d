/*
 * Requests a TV activation token for this device, publishes it to the view model and starts
 * polling for activation. Only a Success result does anything, and any other result ends the run
 * without starting the poll.
 */
package tvactivate

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.data.remote.request.TvTokenRequest
import com.ixrorel.rabbithole.domain.model.TvToken
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.utilities.Resource
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvTokenGenerationJob(private val viewModel: ActivateTvViewModel) {
    suspend fun run() {
        val request = TvTokenRequest(DeviceManager.getDeviceInfo(viewModel.deviceType))
        Log.e("ActivateTv", "generateTvToken request: " + Gson().toJson(request))
        val resource = viewModel.repository.generateTvToken(request)
        if (resource !is Resource.Failure && resource !is Resource.Loading && resource is Resource.Success) {
            val data = resource.data as TvToken
            // The token is stored before polling starts because each poll request reads
            // viewModel.token.
            viewModel.token = data.token
            viewModel.tvToken.postValue(data)
            // isPolling must be true before the launch, or the polling loop would exit on its
            // first check.
            viewModel.isPolling = true
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                TvTokenPollingJob(viewModel).run()
            }
        }
    }
}
