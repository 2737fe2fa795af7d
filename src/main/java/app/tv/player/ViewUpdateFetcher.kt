/*
 * Sends the view model's position, converted to a string, to the repository's view-update call and
 * discards the result.
 */
package app.tv.player

import com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerViewModel

class ViewUpdateFetcher(val viewModel: BrowsePlayerViewModel) {
    suspend fun fetch(){
        viewModel.repository.getViewUpdate(viewModel.position.toString())
    }
}
