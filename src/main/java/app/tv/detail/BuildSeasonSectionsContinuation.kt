/*
 * Fetches episodes for seasons through the view model's repository and emits them into a LiveData
 * builder scope. buildSeasonSections requests each season in list order with the user's country
 * code and publishes one combined list of sections. loadSeasonEpisodes emits Loading first, then
 * Success with the episodes of a single season.
 */
package app.tv.detail

import androidx.lifecycle.LiveDataScope
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.domain.model.Season
import com.ixrorel.rabbithole.domain.model.SeasonSection
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel
import com.ixrorel.rabbithole.utilities.Resource

internal suspend fun buildSeasonSections(
    scope: LiveDataScope<List<SeasonSection>>,
    seasonList: List<Season>,
    viewModel: BrowseVideoDetailViewModel,
) {
    val epSkip = 0
    val epLimit = 10000
    val results = mutableListOf<SeasonSection>()
    for (s in seasonList) {
        val items = viewModel.repository.getEpisodeItems(
            s.id,
            viewModel.userFactory.getCountryCode(),
            epSkip,
            epLimit,
        )
        // Seasons without episodes are left out, so the emitted list can be shorter than
        // seasonList, and an empty seasonList emits an empty list.
        if (items.isNotEmpty()) {
            results.add(
                SeasonSection(
                    seasonId = s.id,
                    title = s.name,
                    episodes = items,
                ),
            )
        }
    }
    // This emits once, after every request has returned, so observers never see a partial set of
    // sections.
    scope.emit(results)
}

/**
 * Loading, then the episodes of one season (an empty list when the request fails).
 */
internal suspend fun loadSeasonEpisodes(
    scope: LiveDataScope<Resource<List<Episode>>>,
    seasonId: Int,
    viewModel: BrowseVideoDetailViewModel,
) {
    scope.emit(Resource.Loading())
    scope.emit(
        Resource.Success(
            viewModel.repository.getEpisodeItems(seasonId, viewModel.userFactory.getCountryCode(), 0, 10000)
        )
    )
}
