/*
 * Emits Loading, then reads the refresh token before clearing local storage, and emits the
 * repository's logout result for a request carrying that token.
 */
package app.adapter2

import androidx.lifecycle.LiveDataScope
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.utilities.Resource

suspend fun LiveDataScope<Resource<Any>>.logout(viewModel: MainViewModel) {
    emit(Resource.Loading())
    val refreshToken = viewModel.userFactory.getRefreshToken()
    viewModel.clearLocalStorage()
    emit(viewModel.repository.doLogout(mapOf("refreshToken" to refreshToken)))
}
