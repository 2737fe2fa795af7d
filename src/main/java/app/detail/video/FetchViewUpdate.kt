/*
 * Requests the view update for one video from the view model's repository, sending the integer id
 * as text.
 */
package app.detail.video

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel

// Simple call to repository method
class FetchViewUpdate(
    private val viewModel: DetailViewModel,
    private val videoId: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.getViewUpdate(videoId.toString())
    }
}
