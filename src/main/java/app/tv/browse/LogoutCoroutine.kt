package app.tv.browse

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.launch

/**
 * Coroutine unit that performs TV logout: emits a loading state, starts the
 * country code task and then emits the logout response.
 */
class LogoutCoroutine(
    private val viewModel: BrowseMainViewModel,
) {
    suspend fun run(emitter: LiveDataScope<Any?>) {
        // Observers see loading before any network work starts.
        emitter.emit(Resource.Loading())
        val refreshToken = viewModel.userFactory.getRefreshToken()
        val countryCode = viewModel.userFactory.getCountryCode()
        // Launched in viewModelScope, so the country code task runs apart from this emitter and
        // logout does not wait for it.
        viewModel.viewModelScope.launch {
            CountryCodeTask(viewModel, countryCode).run()
        }
        val formData = mapOf(
            "refreshToken" to refreshToken,
            "device" to "tv"
        )
        val response = viewModel.repository.doLogout(formData)
        emitter.emit(response)
    }
}
