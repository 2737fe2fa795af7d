/*
 * Runs a TV search on the IO dispatcher each time the query LiveData changes and exposes the first
 * page of results.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixrorel.rabbithole.data.repository.AppRepository
import com.ixrorel.rabbithole.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class TvSearchViewModel(private val repository: AppRepository) : BaseViewModel() {
    private val searchQuery = MutableLiveData<String>()

    /**
     * switchMap drops the previous query's source, so observers only get results for the latest
     * query.
     */
    val videos = searchQuery.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(repository.doTvSearch(query = it, page = 0))
        }
    }


}
