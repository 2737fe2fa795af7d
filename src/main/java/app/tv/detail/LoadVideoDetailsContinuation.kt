/*
 * Fetches series or video details for one id, then posts the seasons to typeState and the whole
 * result to videoList.
 */
package app.tv.detail

import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel

internal suspend fun loadVideoDetails(
    type: String,
    viewModel: BrowseVideoDetailViewModel,
    videoId: Int,
) {
    val skipValue = 0
    val limitValue = 10000
    val tab = viewModel.userFactory.getCountryCode()
    // Any type other than "series" uses getVideoDetails, which takes no skip or limit.
    val result = when (type) {
        "series" -> viewModel.repository.getSeriesDetails(videoId, tab, skipValue, limitValue)
        else -> viewModel.repository.getVideoDetails(videoId, tab)
    }
    // A null result posts nothing, so both LiveData keep their earlier values.
    if (result != null) {
        viewModel.typeState.postValue(result.seasons)
        viewModel.videoList.postValue(result)
    }
}
