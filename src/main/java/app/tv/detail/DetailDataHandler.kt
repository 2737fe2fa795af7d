/*
 * Turns an input value into a LiveData of season sections that runs on the view model's scope with
 * Dispatchers.IO. The type set at construction fixes which branch every invoke takes.
 */
package app.tv.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.domain.model.Season
import com.ixrorel.rabbithole.domain.model.SeasonSection
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel
import kotlinx.coroutines.Dispatchers

// type 0 reacts to new detail data, any other value builds sections from a season list
class DetailDataHandler(
    private val viewModel: BrowseVideoDetailViewModel,
    private val type: Int,
) : (Any) -> LiveData<List<SeasonSection>> {
    /**
     * With type 0 the argument is ignored and the result mirrors typeResults. Any other type
     * fetches the sections anew on each call.
     */
    override fun invoke(it: Any): LiveData<List<SeasonSection>> = when (type) {
        0 -> liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            collectDetailState(this, viewModel)
        }
        else -> {
            // The cast runs before liveData is built. Only the List shape is checked at runtime,
            // so the elements must already be Season.
            val seasons = it as List<Season>
            liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                buildSeasonSections(this, seasons, viewModel)
            }
        }
    }
}
