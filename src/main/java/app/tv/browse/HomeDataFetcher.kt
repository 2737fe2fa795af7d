package app.tv.browse

import androidx.lifecycle.LiveDataScope
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.utilities.Resource

/**
 * Coroutine unit that emits a loading state and then the TV home data response.
 */
class HomeDataFetcher(
    private val viewModel: BrowseMainViewModel,
    private val page: Int,
    private val limit: Int,
) {
    /**
     * Emits exactly two values: a loading state, then whatever response the repository returns.
     */
    suspend fun run(emitter: LiveDataScope<Any?>) {
        emitter.emit(Resource.Loading())
        val response = viewModel.repository.getHomeDataTv(11, page, limit)
        emitter.emit(response)
    }
}
