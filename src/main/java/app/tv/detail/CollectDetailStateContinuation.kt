/*
 * Pipes the view model's typeResults into a LiveData builder scope through emitSource, so the
 * scope republishes each value it holds.
 */
package app.tv.detail

import androidx.lifecycle.LiveDataScope
import com.ixrorel.rabbithole.domain.model.SeasonSection
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel

internal suspend fun collectDetailState(
    scope: LiveDataScope<List<SeasonSection>>,
    viewModel: BrowseVideoDetailViewModel,
) {
    scope.emitSource(viewModel.typeResults)
}
