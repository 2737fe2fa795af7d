/*
 * Loads a video's or series' details and publishes them. The season list feeds a derived stream
 * that fetches each season's episodes on the IO dispatcher and emits the non-empty ones as
 * sections.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.data.repository.AppRepository
import com.ixrorel.rabbithole.domain.model.Season
import com.ixrorel.rabbithole.domain.model.SeasonSection
import com.ixrorel.rabbithole.domain.model.VideoDetailData
import com.ixrorel.rabbithole.presentation.base.BaseViewModel
import com.ixrorel.rabbithole.util.UserFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvVideoDetailViewModel(private val repository: AppRepository, private val userFactory: UserFactory) : BaseViewModel() {

    val videoDetail = MutableLiveData<VideoDetailData>()

    private val seasons = MutableLiveData<List<Season>>()

    /**
     * Seasons are requested one after another, and the sections are emitted once, in season order,
     * after every request finishes.
     */
    val seasonSections = seasons.switchMap { seasonList ->
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val sections = mutableListOf<SeasonSection>()

            // Fetch episodes for each season
            seasonList.mapIndexed { _, season ->
                val episodes = repository.getEpisodeItems(
                    seasonId = season.id,
                    countryCode = userFactory.countryCode,
                    page = 0,
                    size = 10000
                )
                // Seasons with no episodes are left out, so a three-season list with one empty
                // season yields two sections.
                if(episodes.isNotEmpty()) {
                    sections.add(SeasonSection(season.id, season.name, episodes))
                }
            }

            emit(sections)
        }
    }

    fun getVideoDetails(id: Int, type: String) {
        viewModelScope.launch {
            // Any type other than "series" goes to the single-video request.
            val details = if (type != "series") repository.getVideoDetails(id, userFactory.countryCode) else repository.getSeriesDetails(id, userFactory.countryCode, 0, 10000)
            Log.e("TvVideoDetail", "onCreate getVideoDetails: $details")
            // A null result posts nothing, so both LiveData keep their previous values.
            details?.let {
                seasons.postValue(it.seasons)
                videoDetail.postValue(it)
            }
        }
    }
}
